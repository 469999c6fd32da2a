package messages

import app.color2.DialogData

/** The error dialog a failed request shows. */
typealias ErrorMessage = DialogData
