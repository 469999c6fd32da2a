// Stand-in for the LaunchDarkly Android client (not served here): j_2 is the client context a data
// source is built from: whether the app is in the background (b), the client's services (e), the
// sink that takes the data source's status (g) and the evaluation context (h).
package com.launchdarkly.sdk

import com.launchdarkly.sdk.android.p_2
import runtime.ClientSupport

open class j_2(
    @JvmField val b: Boolean,
    @JvmField val e: ClientSupport?,
    @JvmField val g: p_2,
    @JvmField val h: LDContext,
)
