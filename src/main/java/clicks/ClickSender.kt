package clicks

import android.view.View
import kotlinx.coroutines.channels.ProducerScope

/** Hands each click of a view on to a callbackFlow's channel. */
class ClickSender(@Suppress("unused") private val kind: Int, private val channel: ProducerScope<Any?>) : View.OnClickListener {
    override fun onClick(view: View) {
        channel.trySend(Unit)
    }
}
