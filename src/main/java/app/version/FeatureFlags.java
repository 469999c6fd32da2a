package app.version;

import app.ui3.DebugBuildChecker;

/**
 * The build's own settings, as the app's flags read them; its callers ask it whether this is a debug
 * build.
 */
public interface FeatureFlags extends DebugBuildChecker {
}
