package dialogs

import app.color2.DialogData

/** The dialog a view model shows, built from a preset. */
object DialogState {
    /** [preset] with [posAction] as its confirm action; [defaults] marks the fields that stay the preset's. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun copyWith(preset: DialogData, title: Int?, posAction: () -> Unit, negAction: (() -> Unit)?, defaults: Int): DialogData =
        preset.copy(posAction = posAction, negAction = negAction ?: preset.negAction)
}
