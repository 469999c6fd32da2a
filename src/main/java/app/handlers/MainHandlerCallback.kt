package app.handlers

import android.os.Handler
import android.os.Message

/**
 * The callback of a main-thread handler that [owner] makes; [kind] 0 is the only one made. It handles
 * no message itself, so each goes on to the handler.
 */
class MainHandlerCallback(val kind: Int, val owner: Any) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
