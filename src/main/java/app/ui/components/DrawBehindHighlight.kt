/*
 * Draws a highlight circle behind content when a ScrollBundle is present and not over its limit.
 * It picks between two tints by comparing containerColor with v2.p_2.b. Kind 0 passes the size
 * measure divided by 2.2, and every other kind passes the full measure.
 */
package app.ui.components

class DrawBehindHighlight(
    val scrollBundle: ScrollBundle?,
    val containerColor: Long,
    val kind: Int
) : Function1<x2.d_2, Unit> {
    override fun invoke(p1: x2.d_2) {
        when (kind) {
            0 -> {
                val bundle = scrollBundle
                // If the bundle is null or over its limit, nothing is drawn.
                if (bundle != null && !bundle.isOverLimit()) {
                    val baseColor = v2.p_2.b
                    val highlightColor = if (v2.p_2.c(containerColor, baseColor)) v2.p_2.b(v2.p_2.e, 0.58f) else v2.p_2.b(baseColor, 0.64f)
                    // circle sized from the smaller side of the drawing area
                    x2.d_2.o(u2.e_2.c(p1.c()) / 2.2f, 124, highlightColor, 0L, p1)
                }
            }
            else -> {
                val bundle = scrollBundle
                if (bundle != null && !bundle.isOverLimit()) {
                    val baseColor = v2.p_2.b
                    val highlightColor = if (v2.p_2.c(containerColor, baseColor)) v2.p_2.b(v2.p_2.e, 0.58f) else v2.p_2.b(baseColor, 0.64f)
                    // If u2.e_2.c returns 220, this draws with 220, while kind 0 draws with 100.
                    x2.d_2.o(u2.e_2.c(p1.c()), 124, highlightColor, 0L, p1)
                }
            }
        }
    }
}
