/*
 * Puts either a batching step or a drawing step behind one Function1, chosen by kind. Kinds 0 and
 * 1, from the tagged constructor, run an EventBus built from the two lists inside a BatchScope,
 * then read the MutableState's value. Any other kind, which the predicate constructor sets to 2,
 * draws the node's content. Then, if the predicate holds, it draws cfg and result on top, mirrored
 * horizontally when flag is true.
 */
package app.compose.internal

import app.animation.Strings
import app.canvas.ScopeState
import app.core3.TaskDispatcher
import app.coroutines3.MutableState
import app.functions.BatchScope
import app.graphics.ConfigHolder
import app.graphics.Result
import app.node.ContentDrawScope
import app.brirotec.BriroTec

class MultiLambda private constructor(
    private val kind: Int, source: Any, first: Any, second: Any, flag: Boolean,
) : Function1<Any?, Any?> {
    private val source = source
    private val first = first
    private val second = second
    private val flag = flag

    /**
     * tag becomes kind, so only 0 or 1 select the batch branch. Any other tag goes to the drawing
     * branch and its casts.
     */
    constructor(state: MutableState<*>, items: java.util.ArrayList<*>, list: List<*>, flag: Boolean, tag: Int)
        : this(tag, state, items, list, flag)

    constructor(pred: () -> Boolean, flag: Boolean, cfg: ConfigHolder, result: Result)
        : this(2, pred, cfg, result, flag)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1 -> {
                val scope: BatchScope = p1 as BatchScope
                val items = first as java.util.ArrayList<*>
                val list = second as List<*>
                val bus = EventBus(items, list, flag, kind)
                // inBatch is true only while the bus runs.
                scope.inBatch = true
                bus.invoke(scope)
                scope.inBatch = false
                val s = source as MutableState<*>
                s.value
                return Unit
            }
            else -> {
                val cfg = first as ConfigHolder
                val result = second as Result
                val contentDrawScope: ContentDrawScope = p1 as ContentDrawScope
                // Content is drawn first, so the extra drawing lands on top of it.
                contentDrawScope.drawContent()
                val canvas: ScopeState = contentDrawScope.drawScope
                val pred = source as () -> Boolean
                if (pred.invoke()) {
                    if (flag) {
                        val width = canvas.center()
                        val tcState: TaskDispatcher = canvas.drawContext
                        val duration = tcState.getDuration()
                        val trackingConfig =
                            tcState.getTrackingConfig()
                        // Strings.restore runs in finally with the duration read before save, so
                        // it is reached even if draw throws.
                        trackingConfig.save()
                        try {
                            // mirror horizontally around the pivot before drawing
                            val briroTec = tcState.primary as BriroTec
                            briroTec.applyTransform(-1.0f, 1.0f, width)
                            canvas.draw(cfg, result)
                        } finally {
                            Strings.restore(tcState, duration)
                        }
                    } else {
                        canvas.draw(cfg, result)
                    }
                }
                return Unit
            }
        }
    }
}
