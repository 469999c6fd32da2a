/*
 * Adapts a collector's emit to the three-argument y40.d_2 form, through one shared INSTANCE.
 */
package o50

import kotlin.coroutines.Continuation

/** Reference to a collector's `emit` as a three-argument function. */
class s_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.i_2(arity, owner, name, signature, flags), y40.d_2 {

    /**
     * The continuation is passed on unchanged, so whatever h returns, a suspension included, goes
     * straight back to the caller.
     */
    override fun a(collector: Any?, value: Any?, continuation: Any?): Any? =
        (collector as n50.j_2).h(value, continuation as Continuation<*>)

    companion object {
        @JvmField
        val INSTANCE = s_2(
            3,
            n50.j_2::class.java,
            "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0,
        )
    }
}
