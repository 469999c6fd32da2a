/*
 * Immutable value pairing two token strings with a user id.
 */
package app.commerce

data class CommerceData(val wcToken: String, val wcTrustedToken: String, val userId: String)
