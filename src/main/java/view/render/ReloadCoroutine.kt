/*
 * Runs one of three collection loops, chosen by kind. Kinds 0 and 1 buffer the pager view's events
 * from a PagerEventsLambda producer and feed them to a PagerCollector over the model. Any other
 * kind maps the model's pager state flow through MappedFlow and collects it with a ModelCollector
 * bound to the view.
 */
package view.render

import collectors.ModelCollector
import flows.FlowOps
import mapping.MappedFlow
import ui.pager.PagerView
import viewutil.PagerEventsLambda

private suspend fun reloadCoroutine(kind: Int, view: PagerView, model: PagerModel) {
  when (kind) {
    0 -> {
      val collectable = FlowOps.buffer(
        FlowOps.fromProducer(PagerEventsLambda(view, null, 1)),
        -1
      )
      val collector = PagerCollector(model, 3)
      collectable.collect(collector)
    }

    1 -> {
      val collectable = FlowOps.buffer(
        FlowOps.fromProducer(PagerEventsLambda(view, null, 0)),
        -1
      )
      val collector = PagerCollector(model, 4)
      collectable.collect(collector)
    }

    else -> {
      val stateFlow = model.pagerState.flow
      val processedFlow = FlowOps
          .wrap(
              MappedFlow(10, stateFlow, model)
          )
      val collector = ModelCollector(22, view, model)
      processedFlow.collect(collector)
    }
  }
}
