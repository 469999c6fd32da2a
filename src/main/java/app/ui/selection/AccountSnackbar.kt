package app.ui.selection

import androidx.compose.runtime.Stable

import com.evdarex.diy.R

@Stable
class AccountSnackbar : BaseSnackbar {
    /**
     * Delete variant, with a trashcan icon. A resource overrides the message text.
     */
    constructor(
        message: String = "",
        messageRes: Int? = null,
    ): super(
        key = DeleteSnackbarKey,
        iconRes = R.drawable.ic_trashcan_outlined,
        message = message,
        messageRes = messageRes,
        messageArg = null
    )

    /**
     * Success variant, with a checkmark icon. The fixed text is used only when messageRes is null.
     */
    constructor(
        messageRes: Int? = null,
        messageArg: String? = null
    ): super(
        key = SuccessSnackbarKey,
        iconRes = R.drawable.ic_checkmark,
        message = "Account has been deleted",
        messageRes = messageRes,
        messageArg = messageArg
    )

    /**
     * The Java callers' form of the success variant (as CheckmarkOption's): bit 2 of [defaults] leaves
     * [messageArg] at its default (null).
     */
    constructor(messageRes: Int?, messageArg: String?, defaults: Int) :
        this(messageRes, if (defaults and 2 != 0) null else messageArg)
}
