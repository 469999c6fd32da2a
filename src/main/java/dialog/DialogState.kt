package dialog

/** A dialog a screen shows over its content. */
interface DialogState {
    companion object {
        /** The plain style a dialog shows in. */
        @JvmField
        val DEFAULT: DialogState = object : DialogState {}
    }
}
