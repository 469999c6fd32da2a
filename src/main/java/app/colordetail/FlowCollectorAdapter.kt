/*
 * Wraps an upstream flow so that each collection passes values through a collector wrapper picked
 * by kind. Kinds 0–14, 16 and 17 use CollectorWrapper with the code shown in each branch, 18–20
 * and 22–28 use ValueWrapper, 21 uses FormWrapper, and 15 uses TrackingCollector with a counter.
 * Any other kind, including negatives, falls through to ValueWrapper code 13. The adapter holds no
 * state of its own: each collect call builds a fresh wrapper around the caller's collector, so
 * separate collectors never share one.
 */
package app.colordetail

import app.colordetail.SuspendMapper as CollectorWrapper
import app.coroutines2.ContinuationDispatcher2 as TrackingCollector
import app.forms.FormWrapper
import app.dalroren.FlowCollectorAdapter as ValueWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectorAdapter(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kind numbers and wrapper codes differ and are not contiguous; for example, kind 4
            // maps to code 15 and kind 9 to code 21. Editing a branch changes the behaviour for
            // every caller that passes that kind.
            0 -> upstream.collect(CollectorWrapper(collector, 0))
            1 -> upstream.collect(CollectorWrapper(collector, 4))
            2 -> upstream.collect(CollectorWrapper(collector, 6))
            3 -> upstream.collect(CollectorWrapper(collector, 8))
            4 -> upstream.collect(CollectorWrapper(collector, 15))
            5 -> upstream.collect(CollectorWrapper(collector, 16))
            6 -> upstream.collect(CollectorWrapper(collector, 17))
            7 -> upstream.collect(CollectorWrapper(collector, 18))
            8 -> upstream.collect(CollectorWrapper(collector, 19))
            9 -> upstream.collect(CollectorWrapper(collector, 21))
            10 -> upstream.collect(CollectorWrapper(collector, 22))
            11 -> upstream.collect(CollectorWrapper(collector, 23))
            12 -> upstream.collect(CollectorWrapper(collector, 24))
            13 -> upstream.collect(CollectorWrapper(collector, 25))
            14 -> upstream.collect(CollectorWrapper(collector, 26))
            15 -> {
                // A new IntRef for each collect keeps the count of one collection out of the next
                // one and out of any concurrent one.
                val ref = kotlin.jvm.internal.Ref.IntRef()
                upstream.collect(TrackingCollector(8, ref, collector))
            }
            16 -> upstream.collect(CollectorWrapper(collector, 27))
            17 -> upstream.collect(CollectorWrapper(collector, 28))
            // From here the ValueWrapper codes skip 4, 5 and 9, which no kind in this adapter
            // reaches.
            18 -> upstream.collect(ValueWrapper(collector, 0))
            19 -> upstream.collect(ValueWrapper(collector, 1))
            20 -> upstream.collect(ValueWrapper(collector, 2))
            21 -> upstream.collect(FormWrapper(collector))
            22 -> upstream.collect(ValueWrapper(collector, 3))
            23 -> upstream.collect(ValueWrapper(collector, 6))
            24 -> upstream.collect(ValueWrapper(collector, 7))
            25 -> upstream.collect(ValueWrapper(collector, 8))
            26 -> upstream.collect(ValueWrapper(collector, 10))
            27 -> upstream.collect(ValueWrapper(collector, 11))
            28 -> upstream.collect(ValueWrapper(collector, 12))
            else -> upstream.collect(ValueWrapper(collector, 13))
        }
    }
}
