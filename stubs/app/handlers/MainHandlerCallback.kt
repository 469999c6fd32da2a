// Stand-in for a renamed library main-thread handler callback, written from app/holder/TaggedHolder.kt's call.
package app.handlers

import android.os.Handler
import android.os.Message

/** The main-thread handler's callback for [owner]; it handles no message itself. */
class MainHandlerCallback(@JvmField val kind: Int, @JvmField val owner: Any?) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
