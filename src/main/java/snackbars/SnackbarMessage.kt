package snackbars

/** A snack bar with a message and a checkmark, as a view model posts it. */
typealias SnackbarMessage = app.ui.selection.CheckmarkOption
