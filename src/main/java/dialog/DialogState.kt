package dialog

/** A dialog a screen shows over its content. */
interface DialogState
