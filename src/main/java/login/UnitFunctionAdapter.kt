/*
 * A no-argument function object whose invoke casts the inherited u0 to u6.q_2 and calls g() on it.
 */
package login

class UnitFunctionAdapter(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), () -> Unit {
    override fun invoke() {
        (u0 as u6.q_2).g()
    }
}
