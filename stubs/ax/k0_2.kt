package ax

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation

/** Bridge for an obfuscated name: LazyListState.scrollToItem's scroll body, in its compiled form: the list is moved to the item at [index]. */
class k0_2(private val list: l1.a0_2, private val index: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) = list.j(index)
}
