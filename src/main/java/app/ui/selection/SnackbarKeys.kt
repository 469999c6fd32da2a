package app.ui.selection

/** The keys of the account's two snack bars (AccountSnackbar): the deletion's and a success's. */
const val DeleteSnackbarKey: Long = 1L
const val SuccessSnackbarKey: Long = 2L
