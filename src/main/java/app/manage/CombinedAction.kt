package app.manage

/** Two actions run as one, [first] then [second] (kind 3: the checkout contact section's save). */
class CombinedAction(private val first: () -> Unit, private val second: () -> Unit, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
