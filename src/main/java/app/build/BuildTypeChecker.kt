package app.build

class BuildTypeChecker {
    fun isDebugBuild(): Boolean {
        // Both strings are fixed, so this always returns false.
        return "release".lowercase() == "debug"
    }
}
