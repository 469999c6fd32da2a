package refs

import app.colors.data.ColorSummary
import com.evdarex.diy.feature.home.presentation.screen.HomeLandingFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A reference to one method of a receiver (as Kotlin's bound function references are), callable
 * with one argument; index picks the method (13: HomeLandingFragment.showModal).
 */
class BoundFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            13 -> (boundReceiver as HomeLandingFragment).showModal(p1 as ColorSummary)
            else -> throw IllegalStateException("no method $name at index $index")
        }
        return Unit
    }
}
