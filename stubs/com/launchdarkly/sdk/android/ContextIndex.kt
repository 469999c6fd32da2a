// Stand-in for the LaunchDarkly Android client (not served here): the stored index of contexts (a),
// each with the time its flags were last fetched.
package com.launchdarkly.sdk.android

class ContextIndex(@JvmField val a: List<t_2> = emptyList())
