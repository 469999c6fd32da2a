/*
 * Property reference whose get reads the current value of a MutableState receiver; any other
 * receiver fails the cast.
 */
package app.coroutines

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.PropertyReference0Impl

/**
 * Reads the value of [receiver].
 */
class StateValueReference(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (receiver as MutableState<*>).value
}
