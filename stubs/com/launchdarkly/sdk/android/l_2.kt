// Stand-in for the LaunchDarkly Android client (not served here): l_2 is the polling data source's
// settings: the poll interval in the background (u0) and in the foreground (v0), in ms.
package com.launchdarkly.sdk.android

class l_2 {
    @JvmField var u0: Int = 0
    @JvmField var v0: Int = 0
}
