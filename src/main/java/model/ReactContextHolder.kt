package model

import com.facebook.react.bridge.ReactContext

/** The React context events go out through, once the React host has one. */
object ReactContextHolder {
    @Volatile
    var reactContext: ReactContext? = null
}
