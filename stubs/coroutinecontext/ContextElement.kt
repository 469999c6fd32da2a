package coroutinecontext

/** Bridge for a renamed name: an element of a coroutine context. */
typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
