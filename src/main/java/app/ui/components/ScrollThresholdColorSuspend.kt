/*
 * Sets scrollState to baseNavColor once the value read from scrollBundle reaches colorDefault's
 * value, and to colorDescription otherwise. For example, 5 against 5 picks baseNavColor.
 */
package app.ui.components

import app.coroutines3.b1_2
import app.coroutines3.g1_2
import overscroll.m1_2

suspend fun updateScrollThresholdColor(
    scrollState: b1_2<v2.p_2>,
    scrollBundle: m1_2?,
    colorDefault: g1_2?,
    baseNavColor: Long,
    colorDescription: Long
) {
    // Both reads use !!, so a null bundle, a null bundle.a, or a null colorDefault throws
    // NullPointerException.
    val current = scrollBundle?.a?.h()!!
    val threshold = colorDefault?.h()!!

    scrollState.value = v2.p_2(
        if (current >= threshold) baseNavColor else colorDescription)
}
