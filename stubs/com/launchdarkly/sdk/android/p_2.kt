// Stand-in for the LaunchDarkly Android client (not served here): p_2 is the sink a data source
// reports to; h tells it the connection mode, which nothing here reads.
package com.launchdarkly.sdk.android

import com.launchdarkly.sdk.android.ConnectionInformation.ConnectionMode

open class p_2 {
    fun h(mode: ConnectionMode) = Unit
}
