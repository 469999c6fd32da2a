/*
 * Supplies the body for each index of a list of SelectUiModel items, and can be passed as a
 * four-argument function because it extends Lambda with arity 4 and implements Function4. invoke
 * folds the incoming changed bits into a dirty mask and takes the build branch only when
 * composer.N returns true; otherwise it calls composer.Q. The build branch picks the item, opens
 * with composer.W, builds or reuses three callbacks bound to that item, hands them to
 * CartItemContent with a card and two flags, and closes with composer.p(false). The variant, fixed
 * at construction, picks the card, the flags and each callback's code.
 */
package com.evdarex.diy.feature.cart.presentation.cart

import app.coroutines3.k_2
import app.coroutines3.q_2
import app.coroutines3.K
import app.coroutines3.N
import app.coroutines3.Q
import app.coroutines3.W
import app.coroutines3.d
import app.coroutines3.f
import app.coroutines3.h
import app.coroutines3.h0
import app.coroutines3.p
import app.compose.internal.b
import app.scoring.SelectUiModel
import app.cart.ui.CartItemCalls as CartContentKt
import app.cart.ui.CartState
import app.cart.ui.DetectionAction
import app.cart.ui.ZoomStepAction
import kotlin.jvm.internal.Lambda

/**
 * Item content of the cart lists; variant 0 shows each item's peel-and-stick line,
 * any other variant its colour chip line.
 */
class CartItemLambda(
        list: List<SelectUiModel>,
        val cartState: CartState,
        val onItemAction: Function1<*, *>,
        val onItemSelected: Function2<*, *, *>,
        val variant: Int,
) : Lambda<Unit>(4), Function4<b, Int, q_2, Int, Unit> {
    /**
     * Keeps the constructor's list as given, and invoke indexes into it directly, so every index
     * it receives must be within bounds.
     */
    val items: List<SelectUiModel> = list

    /**
     * Variant 0 shows the primary card with cartState.isValid and the under-99 flag. Any other
     * variant shows the secondary card with the edit flag fixed at false and the negated
     * isUpdating value in fourth place.
     */
    override fun invoke(itemScope: b, index: Int, composer: q_2, changed: Int) {
        when (variant) {
            0 -> {
                // composer.f is asked about itemScope only when bits 0x06 of changed are clear:
                // true adds 4 and false adds 2. For example, changed 0 with f false gives dirty 2.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The same applies to index in bits 0x30: composer.d true adds 32 and false adds
                // 16, so changed 0 with both checks false gives 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                // The second argument is false only when dirty's 0x93 bits equal 146, meaning
                // 0x80, 0x10 and 0x02 are set and 0x01 is clear. A dirty of 18 masks to 18 and so
                // passes true.
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index]
                    composer.W(136185561)
                    val card = item.peelAndStick
                    val editable = cartState.isValid
                    // A quantity of 98 gives true, and 99 or more gives false.
                    val belowLimit = item.peelAndStick.quantity < 99
                    val onItemAction = this.onItemAction
                    // Kotlin's or on Booleans evaluates both sides, so composer.f and composer.h
                    // are both called even when the first returns true. A new ZoomStepAction with
                    // code 2 replaces the value from composer.K only when either check is true or
                    // that value is the k_2.a object, and it is then passed to composer.h0.
                    val firstChanged = composer.f(onItemAction) or composer.h(item)
                    var first = composer.K()
                    val empty = k_2.a
                    if (firstChanged || first === empty) {
                        first = ZoomStepAction(onItemAction, item, 2)
                        composer.h0(first)
                    }
                    // This follows the same pattern with code 3, so the two callbacks built from
                    // onItemAction differ only in their code.
                    val secondChanged = composer.f(onItemAction) or composer.h(item)
                    var second = composer.K()
                    if (secondChanged || second === empty) {
                        second = ZoomStepAction(onItemAction, item, 3)
                        composer.h0(second)
                    }
                    val onItemSelected = this.onItemSelected
                    // onItemSelected is wrapped in a DetectionAction with code 1 here and code 0
                    // in the other variant.
                    val thirdChanged = composer.f(onItemSelected) or composer.h(item)
                    var third = composer.K()
                    if (thirdChanged || third === empty) {
                        third = DetectionAction(onItemSelected, item, 1)
                        composer.h0(third)
                    }
                    // The two nulls and the trailing 0 and 384 are passed unchanged. The other
                    // variant differs only in its card, flags and callback codes, and in passing
                    // 388 instead of 384.
                    CartContentKt.CartItemContent(
                            item,
                            card,
                            editable,
                            belowLimit,
                            first as Function0<Unit>,
                            second as Function0<Unit>,
                            third as Function0<Unit>,
                            null,
                            null,
                            composer,
                            0,
                            384,
                    )
                    composer.p(false)
                } else {
                    composer.Q()
                }
            }
            else -> {
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.d(index)) 32 else 16
                }
                if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index]
                    composer.W(1630533832)
                    val card = item.colorChip
                    // notUpdating is the negation of cartState.isNearSampleLimit, so it is true
                    // whenever that flag is false.
                    val notUpdating = !cartState.isNearSampleLimit
                    val onItemAction = this.onItemAction
                    val firstChanged = composer.f(onItemAction) or composer.h(item)
                    var first = composer.K()
                    val empty = k_2.a
                    if (firstChanged || first === empty) {
                        // This branch uses codes 0 and 1, where variant 0 uses 2 and 3.
                        first = ZoomStepAction(onItemAction, item, 0)
                        composer.h0(first)
                    }
                    val secondChanged = composer.f(onItemAction) or composer.h(item)
                    var second = composer.K()
                    if (secondChanged || second === empty) {
                        second = ZoomStepAction(onItemAction, item, 1)
                        composer.h0(second)
                    }
                    val onItemSelected = this.onItemSelected
                    val thirdChanged = composer.f(onItemSelected) or composer.h(item)
                    var third = composer.K()
                    if (thirdChanged || third === empty) {
                        third = DetectionAction(onItemSelected, item, 0)
                        composer.h0(third)
                    }
                    CartContentKt.CartItemContent(
                            item,
                            card,
                            false,
                            notUpdating,
                            first as Function0<Unit>,
                            second as Function0<Unit>,
                            third as Function0<Unit>,
                            null,
                            null,
                            composer,
                            0,
                            388,
                    )
                    composer.p(false)
                } else {
                    composer.Q()
                }
            }
        }
    }
}
