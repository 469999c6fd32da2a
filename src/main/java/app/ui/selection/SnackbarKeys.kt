package app.ui.selection

import app.theme.ColorDefaults

/** The account snack bars' keys, which are their cards' colours (as CheckmarkOption's): a deletion's dark, a success's green. */
val DeleteSnackbarKey: Long = ColorDefaults.defaultColor
val SuccessSnackbarKey: Long = ColorDefaults.pressedColor
