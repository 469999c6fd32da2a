/*
 * Wraps a delegate so that C and t return a new ForwardingContext around the delegate's result. If
 * the element stored under u_2.v0 is a CountingElement and the result no longer holds it, its
 * count is reset to 0. hashCode matches the delegate's.
 */
package coroutine.context

import k50.u_2
import app.compose2.h_2
import app.compose2.i_2

class ForwardingContext(
    val delegate: i_2,
) : i_2 by delegate {
    // Resets the counting element when the combined context no longer holds it.
    override fun C(context: i_2): i_2 {
        val combined = delegate.C(context)
        // P on this wrapper reaches the delegate through interface delegation, so oldScope
        // reflects the context before the operation.
        val oldScope = P(u_2.v0) as u_2?
        val newScope = combined.P(u_2.v0) as u_2?
        if (oldScope is CountingElement && oldScope != newScope) {
            oldScope.count = 0
        }
        return ForwardingContext(combined)
    }

    override fun t(key: h_2): i_2 {
        val result = delegate.t(key)
        val oldScope = P(u_2.v0) as u_2?
        val newScope = result.P(u_2.v0) as u_2?
        if (oldScope is CountingElement && oldScope != newScope) {
            oldScope.count = 0
        }
        return ForwardingContext(result)
    }

    override fun equals(other: Any?): Boolean = delegate == other

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = "ForwardingCoroutineContext(delegate=$delegate)"
}
