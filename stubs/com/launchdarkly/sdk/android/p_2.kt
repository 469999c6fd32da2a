// Stand-in for the LaunchDarkly Android client (not served here): p_2 is the sink a data source
// reports to; h sets the connection mode it runs in.
package com.launchdarkly.sdk.android

import com.launchdarkly.sdk.android.ConnectionInformation.ConnectionMode

open class p_2 {
    var connectionMode: ConnectionMode? = null
        private set

    fun h(mode: ConnectionMode) {
        connectionMode = mode
    }
}
