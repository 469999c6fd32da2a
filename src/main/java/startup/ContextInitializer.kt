package startup

import android.content.Context
import kotlin.coroutines.Continuation

/** A piece of the app that starts with the app's context (CoroutineLambda case 2 runs it). */
fun interface ContextInitializer {
    fun initialize(context: Context, continuation: Continuation<*>): Any?
}
