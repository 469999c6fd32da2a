/*
 * Error with an error code, an optional numeric status and a message.
 */
package app.dalroren

data class BridgeError(val code: ErrorCode, val status: Int?, val message: String)
