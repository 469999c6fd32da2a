// Stand-in for the LaunchDarkly Android client (not served here): how the client gets its flags.
package com.launchdarkly.sdk.android

interface ConnectionInformation {
    enum class ConnectionMode { STREAMING, POLLING, BACKGROUND_POLLING }
}
