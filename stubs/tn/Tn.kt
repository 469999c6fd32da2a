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

    /** An experiment's time range (app/utils/CommonUtilsKt.kt): app/util4/MiscUtils.kt's parseDateRange. */
    @JvmStatic
    fun l(json: com.urbanairship.json.JsonMap?): z20.o_2? =
        app.util4.MiscUtils.parseDateRange(json?.let { v30.b(it.u0) })
}
