// Stand-in for the Airship SDK's combined state value (renamed in app/holder2/ObjectHolder.kt): the
// current values of two states, joined by the transform.
package derived

import kotlinx.coroutines.flow.StateFlow
import util.SuspendConversionReference

class DerivedValue(
    private val first: StateFlow<Any?>,
    private val second: StateFlow<Any?>,
    private val transform: SuspendConversionReference,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = transform.receiver(first.value, second.value)
}
