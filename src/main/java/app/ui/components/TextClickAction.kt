package app.ui.components

/**
 * ActionBarSlot handles this type only after the four ButtonStyles checks fail, resolving labelRes
 * as a string.
 */
class TextClickAction(
    val icon: Int,
    val labelRes: Int,
    @JvmField val onClick: () -> Unit
) : Widgets(), () -> Unit {
    /** A screen's back action on its navigation controller (kind names the place: 3 a header, 10 system back). */
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, navController: androidx.navigation.NavController) :
        this(0, 0, { navController.navigateUp() })

    override fun invoke() = onClick()
}
