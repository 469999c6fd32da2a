package coroutinecontext

/** Bridge for a renamed name: an element of a coroutine context. */
typealias ContextElement = kotlin.coroutines.CoroutineContext.Element

/** Bridge for a renamed name: a coroutine context (a dispatcher handed in by Firebase). */
typealias ExecutionContext = kotlin.coroutines.CoroutineContext
