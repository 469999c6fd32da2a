package app.checkout2

/** How the checkout's footer lays out its buttons (StatusContent): one above the other, or side by side. */
sealed interface ButtonGroupArrangement

/** Each button takes the whole width, the first above the second. */
object FullWidthArrangement : ButtonGroupArrangement

/** The buttons share the width in one row. */
object SplitArrangement : ButtonGroupArrangement
