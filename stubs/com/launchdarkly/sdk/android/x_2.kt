// Stand-in for the LaunchDarkly Android client (not served here): x_2 changes an evaluation context
// before the client uses it (k).
package com.launchdarkly.sdk.android

import com.launchdarkly.sdk.LDContext

interface x_2 {
    fun k(context: LDContext): LDContext
}
