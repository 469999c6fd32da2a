/*
 * Picks the API and web base addresses. Debug builds get one pair of defaults and other builds
 * another, and in both cases a system property replaces the default when it is set.
 */
package app.config;

import app.ui3.DebugBuildChecker;
import app.version.FeatureFlags;

public final class ApiEndpointProvider {
    public final FeatureFlags flags;

    /** Settings that point the app at another backend (this machine's, under tests and the start command). */
    public static final String API_URL = "evdarex.api.url";
    public static final String WEB_URL = "evdarex.web.url";

    public ApiEndpointProvider(FeatureFlags flags) {
        this.flags = flags;
    }

    public final EnvironmentConfig endpoints() {
        // The cast requires the injected FeatureFlags to be a DebugBuildChecker; any other
        // implementation fails here.
        if (((DebugBuildChecker) this.flags).isDebugBuild()) {
            // The properties are read on every call, so a property set later takes effect on the
            // next call.
            return new EnvironmentConfig(
                    System.getProperty(API_URL, "https://qa-api.paints.example/"),
                    System.getProperty(WEB_URL, "https://qa-www.paints.example/"));
        }
        return new EnvironmentConfig(
                System.getProperty(API_URL, "https://api.paints.example/"),
                System.getProperty(WEB_URL, "https://www.paints.example/"));
    }
}
