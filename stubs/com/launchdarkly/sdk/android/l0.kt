// Stand-in for the LaunchDarkly Android client (not served here): the streaming data source. There
// is no flag service here, so it opens no stream; it keeps what it was built with.
package com.launchdarkly.sdk.android

import com.launchdarkly.sdk.LDContext

class l0(
    val clientContext: com.launchdarkly.sdk.j_2,
    val context: LDContext,
    val sink: p_2,
    val fetcher: Any?,
)
