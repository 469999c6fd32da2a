/*
 * Exposes a MutableStateFlow as a Flow. collect wraps the downstream collector in an adapter
 * picked by kind: a SuspendMapper with tag 7, or a FlowCollectorAdapter with tag 4 or 5. It then
 * collects the source flow into that adapter, so every value reaches the caller's collector
 * through the adapter, never directly.
 */
package login;

import app.colordetail.SuspendMapper;

import j40.Unit;

import kotlin.coroutines.Continuation;

import n50.Flow;
import n50.FlowCollector;
import n50.MutableStateFlow;

import app.dalroren.FlowCollectorAdapter;

public final class FlowAdapter implements Flow {
   public final MutableStateFlow flow;
   public final int kind;

   public FlowAdapter(MutableStateFlow flow, int kind) {
      super();
      this.kind = kind;
      this.flow = flow;
   }

   // Returns the suspension marker as is, otherwise completes with Unit.
   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      // Kind 0 uses SuspendMapper and kind 1 uses adapter tag 4. Any other value, not only 2,
      // falls to adapter tag 5.
      switch (this.kind) {
         case 0: {
            SuspendMapper mapper = new SuspendMapper(collector, 7);
            Object outcome = this.flow.collect(mapper, continuation);
            return outcome == o40.a_2.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
         }
         case 1: {
            FlowCollectorAdapter adapter = new FlowCollectorAdapter(collector, 4);
            Object outcome = this.flow.collect(adapter, continuation);
            return outcome == o40.a_2.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
         }
         default: {
            FlowCollectorAdapter adapter = new FlowCollectorAdapter(collector, 5);
            Object outcome = this.flow.collect(adapter, continuation);
            return outcome == o40.a_2.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
         }
      }
   }
}
