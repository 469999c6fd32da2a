/*
 * Wraps a source flow so that each collector receives values through a SuspendMapper. Id 0 builds
 * the mapper with 9 and any other id builds it with 10.
 */
package navigation;

import app.colordetail.SuspendMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;


public final class FlowCollectorAdapter implements Flow {
    public final /* synthetic */ int $r8$classId;
    public final Flow source;

    public FlowCollectorAdapter(Flow source, int i) {
        this.$r8$classId = i;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                Object objA = this.source.collect(new SuspendMapper(flowCollector, 9), continuation);
                // Returns the suspension marker unchanged when the source suspends; otherwise it
                // returns Unit, whatever value the source's collect produced.
                return objA != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objA;
            default:
                Object objA2 = this.source.collect(new SuspendMapper(flowCollector, 10), continuation);
                return objA2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objA2;
        }
    }
}
