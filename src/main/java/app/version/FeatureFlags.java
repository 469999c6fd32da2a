package app.version;

import app.ui3.DebugBuildChecker;

/**
 * The build's own settings, as the app's flags read them; its callers ask it whether this is a debug
 * build.
 */
public interface FeatureFlags extends DebugBuildChecker {
    /** The build's release notes, after a "RECENT CHANGES:" line (the QA dashboard shows them); none are compiled into this build. */
    default String getRecentChanges() {
        return "";
    }
}
