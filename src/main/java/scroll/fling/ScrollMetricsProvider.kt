/*
 * Supplies a scroll metric chosen by kind and read again on every call: 0 gives content size minus
 * viewport size as a Float, 1 the scroll offset, and any other kind the maximum scroll offset.
 */
package scroll.fling

class ScrollMetricsProvider(
    private val owner: ScrollMetrics,
    private val kind: Int
) : Function0<Number> {
    override fun invoke(): Number {
        return when (kind) {
            0 -> {
                (owner.metrics.contentSize() - owner.metrics.viewportSize()).toFloat()
            }
            1 -> {
                owner.metrics.scrollOffset()
            }
            else -> {
                owner.metrics.maxScrollOffset()
            }
        }
    }
}
