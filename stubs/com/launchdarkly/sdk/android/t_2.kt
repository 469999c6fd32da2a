// Stand-in for the LaunchDarkly Android client (not served here): t_2 is an entry of the stored
// context index: a context's hashed key (a) and when its flags were last fetched, in ms (b).
package com.launchdarkly.sdk.android

class t_2(@JvmField val a: String, @JvmField val b: Long)
