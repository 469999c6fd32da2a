package errordialogs

import app.color2.DialogData

/** The error dialog of a failed request: [subtitle] as its text, [onDismiss] on either button. */
object ErrorDialogs {
    @JvmStatic
    fun create(subtitle: Int, onDismiss: () -> Unit): DialogData =
        DialogData(subtitle = subtitle, posAction = onDismiss, negAction = onDismiss)
}
