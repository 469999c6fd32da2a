// Stand-in for Kotlin's adapted function reference (the suspend conversion of a plain function, renamed
// in app/holder2/ObjectHolder.kt): a plain two-argument function called from suspend code.
package util

class SuspendConversionReference(
    @JvmField val arity: Int,
    @JvmField val receiver: (Any?, Any?) -> Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val adaptation: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = receiver(first, second)
}
