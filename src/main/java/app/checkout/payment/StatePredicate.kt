package app.checkout.payment

import app.contacts.ContactStatus
import kotlin.coroutines.Continuation

/** The condition a flow's value must meet, by [kind]; 1: a contact status resolved at [since] or later. */
class StatePredicate(
    private val since: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = when (kind) {
        1 -> value is ContactStatus && value.resolvedAt >= since
        else -> throw IllegalStateException("StatePredicate kind $kind")
    }
}
