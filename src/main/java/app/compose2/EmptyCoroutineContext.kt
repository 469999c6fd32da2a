/*
 * Coroutine context with no elements: lookups return null, plus returns the other context, and
 * minusKey and fold leave their input unchanged.
 */
package app.compose2

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

public object EmptyCoroutineContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0L

    /**
     * On deserialization this returns the existing instance, so only one object ever exists.
     */
    private fun readResolve(): Any = EmptyCoroutineContext

    override fun hashCode(): Int = 0

    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    public override fun plus(context: CoroutineContext): CoroutineContext = context

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override fun toString(): String = "EmptyCoroutineContext"
}
