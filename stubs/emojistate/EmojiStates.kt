// Stand-ins for Compose text's emoji load state (internal to Compose) under the renamed names
// app/core2/ServiceHelper.kt uses: a state that never changes, and the callback that marks emoji
// loaded when EmojiCompat is ready.
package emojistate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.emoji2.text.EmojiCompat

class ConstantState<T>(override val value: T) : State<T>

class LoadCallback(private val loaded: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") owner: Any?) :
    EmojiCompat.InitCallback() {
    override fun onInitialized() {
        loaded.value = true
    }

    override fun onFailed(throwable: Throwable?) {
        loaded.value = false
    }
}
