// Bridge for renamed library names: kotlinx.coroutines' flows and collectors.
package flows

typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
typealias StateHolder = kotlinx.coroutines.flow.Flow<Any?>
typealias Collector = kotlinx.coroutines.flow.FlowCollector<Any?>
