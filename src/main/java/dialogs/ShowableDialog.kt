package dialogs

/** A dialog that is shown when asked (CoroutineTask case 13). */
interface ShowableDialog {
    fun show()
}
