package topbar

/** An icon button at the end of a top bar: the drawable, its content description and the click. */
data class TopBarAction(val icon: Int, val contentDescription: Int, val onClick: () -> Unit)
