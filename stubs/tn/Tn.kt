package tn

import okhttp3.Headers.Companion.toHeaders

/** Bridge for a renamed library name: Play's in-app update manager. */
typealias d_2 = com.google.android.play.core.appupdate.AppUpdateManager

/** Bridge for a renamed library name: Play's in-app update info. */
typealias a_2 = com.google.android.play.core.appupdate.AppUpdateInfo

/** Bridge for an obfuscated helper name: r(map) makes OkHttp headers of a name-to-value map. */
object b {
    @JvmStatic
    fun r(headers: Map<String, String>): okhttp3.Headers = headers.toHeaders()
}
