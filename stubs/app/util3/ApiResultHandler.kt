// Bridge for a renamed SoLoader name: the native-library loader delegate that app/util3/AppHelpers.kt's
// initLoader/loadLibrary keep and call; it is the served NativeLoaderDelegate, loading a library by
// its short name with no flags.
package app.util3

import com.facebook.soloader.nativeloader.NativeLoaderDelegate

interface ApiResultHandler : NativeLoaderDelegate {
    fun load(shortName: String): Boolean = loadLibrary(shortName, 0)
}
