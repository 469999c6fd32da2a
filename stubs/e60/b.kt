// Bridge for renamed OkHttp internals: the UTC time zone that app/util3/AppHelpers.kt's
// parseHttpDate reads dates in (e), and the format and sensitive-header check that app/util4/MiscUtils.kt's
// header checks use (i, q); they are OkHttp's own.
package e60

import java.util.TimeZone
import okhttp3.internal.toNonNegativeInt

object b {
    @JvmField val e: TimeZone = okhttp3.internal.UTC

    /** OkHttp's format (String.format in the US locale). */
    @JvmStatic fun i(format: String, vararg args: Any): String = okhttp3.internal.format(format, *args)

    /** Whether OkHttp keeps the header's value out of messages (Authorization, Cookie, ...). */
    @JvmStatic fun q(name: String): Boolean = okhttp3.internal.isSensitiveHeader(name)

    /** OkHttp's non-negative number of a directive's value ([default] when there is none). */
    @JvmStatic fun y(default: Int, value: String?): Int = value.toNonNegativeInt(default)
}
