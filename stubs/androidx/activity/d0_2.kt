// Bridge for an obfuscated name: a bound function reference to a no-argument method (kotlin's
// FunctionReferenceImpl), called by the method's name on its receiver; with flags 1, a static
// function of the owner that takes the receiver (EmailAppOpener.openEmailApp(context)).
package androidx.activity

@Suppress("UNUSED_PARAMETER")
class d0_2(arity: Int, private val receiver: Any, private val owner: Class<*>, private val name: String, signature: String, private val flags: Int, defaults: Int) : () -> Unit {
    override fun invoke() {
        if (flags == 1) {
            owner.methods.first { it.name == name && it.parameterCount == 1 }.invoke(null, receiver)
        } else {
            receiver.javaClass.getMethod(name).invoke(receiver)
        }
    }
}
