package app.cart.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.colors.SwitchLambda2
import app.compose.internal.LazyListContent

/**
 * The cart's list: the colour chip and peel-and-stick sections with their rows, limits and the
 * order's total (SwitchLambda2 case 2, the body of this list). A row's count buttons hand
 * [adjustQuantity] the changed sample, its trash can hands [deleteSample] the sample and its type.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.sampleItems(state: CartState, adjustQuantity: (Int) -> Unit, deleteSample: (Int, Int) -> Unit) {
    SwitchLambda2(state, adjustQuantity as (Any?) -> Any?, deleteSample as (Any?, Any?) -> Any?).invoke(LazyListContent(this))
}
