// Stand-in for a renamed Airship name (com.urbanairship, not served here): the result of a file
// download (app/util4/MiscUtils.kt's downloadFile): whether it succeeded and whether it may be retried.
package b0

class h_2(val isSuccess: Boolean, val shouldRetry: Boolean)
