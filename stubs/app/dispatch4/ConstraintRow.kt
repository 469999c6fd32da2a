package app.dispatch4

/** Stand-in for Airship's frequency-constraint entity: one row of its `constraints` table. */
class ConstraintRow {
    var id: Int = 0
    var constraintId: String? = null
    var count: Int = 0
    var range: Long = 0L
}
