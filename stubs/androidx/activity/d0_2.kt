// Bridge for an obfuscated name: a bound function reference to a no-argument method (kotlin's
// FunctionReferenceImpl), called by the method's name on its receiver.
package androidx.activity

@Suppress("UNUSED_PARAMETER")
class d0_2(arity: Int, private val receiver: Any, owner: Class<*>, private val name: String, signature: String, flags: Int, defaults: Int) : () -> Unit {
    override fun invoke() {
        receiver.javaClass.getMethod(name).invoke(receiver)
    }
}
