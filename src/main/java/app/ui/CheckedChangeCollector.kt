/*
 * Builds blocks that stream a holder's checked-state changes into a channel, or emit its current
 * checked state once to a flow collector.
 */
package app.ui

import checkable.CheckableHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector

fun collectCheckedChanges(checkableHolder: CheckableHolder): suspend ProducerScope<Boolean>.() -> Unit = {
    checkMainThread()
    checkableHolder.setCheckedChangeListener { isChecked ->
        trySend(isChecked)
    }
    awaitClose {
        // Clearing the listener on close stops sends into a closed channel.
        checkableHolder.setCheckedChangeListener(null)
    }
}

fun emitChecked(checkableHolder: CheckableHolder): suspend FlowCollector<Boolean>.() -> Unit = {
    emit(checkableHolder.checkableView.checkedState())
}
