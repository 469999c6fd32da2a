package app.config;

import app.ui3.DebugBuildChecker;
import app.version.FeatureFlags;

public final class ApiEndpointProvider {
    public final FeatureFlags flags;

    public ApiEndpointProvider(FeatureFlags flags) {
        this.flags = flags;
    }

    public final EnvironmentConfig endpoints() {
        // Debug builds get the QA hosts and every other build gets production. flags must be a
        // DebugBuildChecker or the cast throws.
        if (((DebugBuildChecker) this.flags).isDebugBuild()) {
            return new EnvironmentConfig(
                    "https://qa-api.paints.example/",
                    "https://qa-www.paints.example/");
        }
        return new EnvironmentConfig(
                "https://api.paints.example/",
                "https://www.paints.example/");
    }
}
