package handlers

/**
 * A view model's method without arguments as a handler, as a compiled function reference names it:
 * the receiver, the method's owner, name and signature ([kind] is the reference's class id).
 * Invoking it calls that method on the receiver.
 */
class BoundHandler(
    val arity: Int,
    val receiver: Any,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        owner.getMethod(name).invoke(receiver)
        return Unit
    }
}
