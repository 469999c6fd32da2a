package app.colorupdate

/** ButtonState's copy in the form its Kotlin callers use (named fields; the others are kept). */
fun ButtonState.copy(
    buttonText: Int = buttonLabel,
    isEnabled: Boolean = this.isEnabled,
    showSnackbar: Boolean = shouldShowSnackBar,
    snackbarMessage: Int = snackBarMessage,
): ButtonState = ButtonState(buttonText, snackbarMessage, isEnabled, showSnackbar)
