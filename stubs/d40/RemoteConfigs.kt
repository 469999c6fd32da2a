// Stand-in for Airship's remote config sections (renamed; the SDK is not served here), as
// app/checkout/util/AppHelpers.kt's jsonToConfig builds them: c_2 the config, j_2 the operation queue's
// limits and back-off, a_2 the additional audience check.
package d40

import com.urbanairship.json.JsonValue

data class c_2(val queue: j_2?, val audienceCheck: a_2?)

data class j_2(val maxConcurrentOperations: Int?, val maxPendingResults: Int?, val initialBackOffSeconds: Long?, val maxBackOffSeconds: Long?)

data class a_2(val enabled: Boolean, val context: JsonValue?, val url: String?)
