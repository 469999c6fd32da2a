package app.ui3

/** Tells whether the app runs as a debug build (QA hosts, debug tooling). */
interface DebugBuildChecker {
    fun isDebugBuild(): Boolean
}
