package app.ui.components

/**
 * ActionBarSlot handles this type only after the four ButtonStyles checks fail, resolving labelRes
 * as a string.
 */
class TextClickAction(
    val icon: Int,
    val labelRes: Int,
    val onClick: () -> Unit
) : Widgets()
