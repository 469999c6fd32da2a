package app.options

/** A click handed on (app/colordetail/ScreenLambda2.kt makes it with [kind] 5): runs [onClick]. */
class ClickAction(val kind: Int, val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
