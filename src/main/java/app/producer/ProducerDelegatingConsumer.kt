/*
 * A result data source that starts its producer during construction. Before that it reads extras
 * from the context and calls dispatcher.j with the context, then passes producer.b a q0_2 built
 * around this object. Results arrive through handleNewResult, which stores each one and calls
 * dispatcher.d once the last result is accepted. Variant 0 returns RefCounted.cloneOrNull of the
 * stored result and closes results through closeSafely. Other variants return the stored result as
 * is and close nothing.
 */
package app.producer

import com.facebook.imagepipeline.producers.b0_2
import com.facebook.imagepipeline.producers.d_2
import com.facebook.imagepipeline.producers.q0_2
import com.facebook.imagepipeline.producers.u0
import com.facebook.imagepipeline.producers.v0_2
import com.facebook.imagepipeline.producers.z0_2
import datasource.ResultDataSource
import reference.RefCounted
import trace.Tracing

internal class ProducerDelegatingConsumer(
    producer: u0,
    val context: z0_2,
    val dispatcher: b0_2,
    // 0 hands out and releases results as references; other values pass them through
    val variant: Int,
) : ResultDataSource() {

    init {
        Tracing.isTracing()
        extras = context.f
        Tracing.isTracing()
        dispatcher.j(context)
        Tracing.isTracing()
        producer.b(q0_2(1, this), context)
    }

    override fun getResult(): Any? =
        when (variant) {
            0 -> RefCounted.cloneOrNull(super.getResult() as RefCounted?)
            else -> super.getResult()
        }

    override fun closeResult(result: Any?) {
        when (variant) {
            0 -> RefCounted.closeSafely(result as RefCounted?)
            else -> return
        }
    }

    fun handleNewResult(result: Any?, status: Int, producerContext: v0_2) {
        val isLast = com.facebook.imagepipeline.producers.c_2.a(status)
        // dispatcher.d runs only when setResult accepts the value and c_2.a marks the status as
        // last. Intermediate or rejected results leave the dispatcher untouched.
        if (setResult(result, isLast, (producerContext as d_2).f) && isLast) {
            dispatcher.d(context)
        }
    }

    override fun close(): Boolean {
        if (!super.close()) return false
        // Only a source closed before finishing calls dispatcher.h and context.e. When super.close
        // returns false, nothing further runs and false is returned.
        if (!isFinished()) {
            dispatcher.h(context)
            context.e()
        }
        return true
    }
}
