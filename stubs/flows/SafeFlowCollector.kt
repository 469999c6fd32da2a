package flows

import kotlin.coroutines.CoroutineContext

/**
 * Bridge for a renamed name: kotlinx.coroutines' SafeCollector as the flow-invariant check
 * (adapters/ComposeLambdaDispatcher.kt case 10) reads it: the context the flow is collected in.
 */
class SafeFlowCollector(@JvmField val collectContext: CoroutineContext)
