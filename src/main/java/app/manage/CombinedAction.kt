package app.manage

/** Two actions as one (app/colordetail/ScreenLambda2.kt makes it with [kind] 3): [first], then [second]. */
class CombinedAction(val first: () -> Unit, val second: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
