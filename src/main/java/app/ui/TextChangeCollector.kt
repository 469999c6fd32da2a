/*
 * Builds a producer block that sends an edit text's full contents on each change, plus a block
 * that emits its current text once.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector

fun collectTextChanges(textView: AppCompatEditText): suspend ProducerScope<String>.() -> Unit = {
    checkMainThread()
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // trySend does not suspend, so it can run inside this callback; its result is ignored.
            trySend(s.toString())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
    textView.addTextChangedListener(textWatcher)
    awaitClose {
        // Removing the same watcher instance on close stops further sends.
        textView.removeTextChangedListener(textWatcher)
    }
}

fun emitText(textView: AppCompatEditText): suspend FlowCollector<String>.() -> Unit = {
    emit(textView.text.toString())
}
