package modules

/** Loads a native library by name. */
interface ModuleLoader {
    fun loadNativeLibrary(s: String): Boolean
}
