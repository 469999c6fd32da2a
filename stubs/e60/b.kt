// Bridge for a renamed OkHttp internal: the UTC time zone that app/util3/AppHelpers.kt's
// parseHttpDate reads dates in; it is OkHttp's own.
package e60

import java.util.TimeZone

object b {
    @JvmField val e: TimeZone = okhttp3.internal.UTC
}
