// Stand-in for the LaunchDarkly Android client (not served here): j_2 is the client context with the
// client's own parts: the data source's fetcher (m), the event processor (n), the platform's
// options (o) and the environment's stored data (p). c gives a context's full form, d requires a part.
package com.launchdarkly.sdk.android

import com.launchdarkly.sdk.LDContext
import runtime.ClientSupport

class j_2(
    b: Boolean,
    e: ClientSupport?,
    g: p_2,
    h: LDContext,
    @JvmField val m: Any?,
    @JvmField val n: Any?,
    @JvmField val o: Any?,
    @JvmField val p: EnvironmentStore,
) : com.launchdarkly.sdk.j_2(b, e, g, h) {
    companion object {
        @JvmStatic
        fun c(config: com.launchdarkly.sdk.j_2): j_2 =
            config as? j_2 ?: throw IllegalStateException("the client context has no client parts")

        @JvmStatic
        fun <T> d(value: T?): T = value ?: throw IllegalStateException("a client part is missing")
    }
}
