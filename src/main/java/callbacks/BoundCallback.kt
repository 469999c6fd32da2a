package callbacks

/**
 * A view model's one-argument method as a callback, as a compiled function reference names it: the
 * receiver, the method's owner, name and signature ([kind] is the reference's class id). Invoking it
 * calls that method on the receiver with the argument.
 */
class BoundCallback(
    val arity: Int,
    val receiver: Any,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        owner.methods.first { it.name == name && it.parameterCount == 1 }.invoke(receiver, argument)
}
