// Stand-in for the LaunchDarkly Android client (not served here): the polling data source, with the
// first poll's delay and the interval in ms. There is no flag service here, so it polls nothing and
// has nothing to do with the flags and statuses it is told of.
package com.launchdarkly.sdk.android

import app.flags.FlagListener
import app.serial2.FlagUpdate
import com.launchdarkly.sdk.LDContext
import runtime.ClientSupport

class j0_2(
    val context: LDContext,
    val sink: p_2,
    val initialDelayMillis: Long,
    val intervalMillis: Long,
    val fetcher: Any?,
    val options: Any?,
    val support: ClientSupport?,
) : FlagListener {
    override fun onFlagsChanged(flags: FlagUpdate) = Unit

    override fun onStatusChanged(status: p_2) = Unit
}
