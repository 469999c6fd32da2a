package dialog

/** Asks to confirm the removal of the cart's sample of [identifier] ([name] is shown). */
data class ConfirmDialogState(val identifier: String, val name: String) : DialogState
