// Bridge for renamed library names: kotlinx.coroutines' flows and collectors.
package flows

typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
typealias StateHolder = kotlinx.coroutines.flow.Flow<Any?>
typealias Collector = kotlinx.coroutines.flow.FlowCollector<Any?>

/** kotlinx.coroutines' MutableStateFlow(value), as app/holder2/ObjectHolder.kt calls it. */
object StateFlows {
    @JvmStatic
    fun <T> mutableStateFlow(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
