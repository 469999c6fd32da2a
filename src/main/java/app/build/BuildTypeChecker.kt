/*
 * Gives the debug-build flag by comparing fixed text "release" with "debug".
 */
package app.build

import app.version.FeatureFlags

class BuildTypeChecker : FeatureFlags {
    override fun isDebugBuild(): Boolean {
        return "release".lowercase() == "debug"
    }
}
