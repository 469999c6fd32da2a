package dialogs

import app.color2.DialogData
import com.evdarex.diy.R

/** The app's stock dialogs. */
object DialogPresets {
    /** No connection: try again or cancel. */
    @JvmField
    val networkError = DialogData(title = R.string.not_working, subtitle = R.string.error_body)
}
