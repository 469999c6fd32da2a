package adapters

import app.account3.AccountViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A screen's bound reference to a view model's method taking no argument, as ComposeLambdaDispatcher
 * remembers them; index picks the method (3: the account's onResume, its reload).
 */
class ScreenFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            3 -> (boundReceiver as AccountViewModel).reload()
            else -> throw IllegalStateException("no method $name at index $index")
        }
        return Unit
    }
}
