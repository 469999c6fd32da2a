/*
 * Pairs a fetch or cache Result with the contact id it was requested for.
 */
package app.session

data class IdentifiableResult(
    val identifier: String,
    val data: Result<Any?>
)
