// Stand-in for Airship SDK internals (renamed): a pending field validation run on the input's
// scope, and a lookup of a text's result.
package lookup

import fielddata.PendingFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import models.ValidationState

/** Waits the validation's delay, runs it, and sets the field VALID or INVALID by its result. */
class ScopedTask(
    val pending: PendingFieldValue,
    val validation: MutableStateFlow<ValidationState?>,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(pending.validation.delay)
        val value = pending.validation.task()
        validation.value = if (value != null) ValidationState.VALID else ValidationState.INVALID
    }
}

/** Looks a text up; a failure is the result's error. */
class TextLookup(private val find: suspend (String) -> Any?) {
    suspend fun lookup(text: String): Result<Any?> = runCatching { find(text) }
}
