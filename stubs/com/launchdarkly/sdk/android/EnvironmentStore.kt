// Stand-in for the LaunchDarkly Android client (not served here): the stored data of one
// environment: the store (v0), the environment's namespace in it (u0) and its context index (d()).
package com.launchdarkly.sdk.android

import storage.MapHolder

class EnvironmentStore(
    @JvmField val v0: MapHolder,
    @JvmField val u0: String,
    private val index: ContextIndex = ContextIndex(),
) {
    fun d(): ContextIndex = index
}
