// Bridge for an obfuscated name: the base of a suspend lambda's class as Kotlin code extends it
// (kotlin's SuspendLambda), stepped with the raw value it is resumed with.
package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * create(value, completion) builds a run; invokeSuspend(result) steps it with the value it is
 * resumed with (a failure as kotlin's boxed failure), and the run's end resumes the completion.
 */
abstract class SuspendLambdaBase(@JvmField val arity: Int, completion: Continuation<*>?) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val completion = completion as Continuation<Any?>?

    abstract fun create(value: Any?, completion: Continuation<*>?): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val stepped = invokeSuspend(result.fold({ it }, { Failures.box(it) }))
            if (stepped === COROUTINE_SUSPENDED) return
            Result.success(stepped)
        } catch (error: Throwable) {
            Result.failure(error)
        }
        completion!!.resumeWith(outcome)
    }
}
