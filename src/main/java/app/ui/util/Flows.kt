package app.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The flow helpers (flows/Flows.kt) under the object name BranchedLambda calls them by. */
object Flows {
    fun collectIn(flow: Flow<Any?>, scope: CoroutineScope, collector: FlowCollector<Any?>): Job =
        flows.collectIn(flow, scope, collector)
}
