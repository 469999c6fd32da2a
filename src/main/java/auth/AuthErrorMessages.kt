package auth

import app.color2.DialogData
import com.evdarex.diy.R
import messages.ErrorMessage

/** The dialogs for a sign-in request that failed: the service refused it, or anything else went wrong. */
object AuthErrorMessages {
    val REQUEST_FAILED: ErrorMessage = DialogData(R.string.not_working, R.string.error_body, R.string.ok, null)
    val GENERIC: ErrorMessage = DialogData()
}
