package signinprompt

import app.coroutines3.b1_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The effect com/bumptech/glide/f_2.kt's prompt screen (d) launches once it is composed: it sets the
 * trigger, which fades the prompt in and slides the image column up.
 */
class TriggerEffect(
    private val trigger: b1_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        trigger.value = true
    }
}
