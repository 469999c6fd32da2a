/*
 * Pairs a name with a Boolean value as an immutable data class.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
