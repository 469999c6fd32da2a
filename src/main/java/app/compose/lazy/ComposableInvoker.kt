/*
 * Packages every argument of a grid call into a two-argument function object, so the call can be
 * made again later from a Composer and an integer. Two constructors fill the same fields,
 * differing in their parameter order and in what `captured` holds (GridCells or GridSlots).
 * `variant` records which constructor ran and decides which grid function invoke calls.
 */
package app.compose.lazy

import app.compose.internal.HorizontalArrangement
import app.compose.internal.PaddingValuesCompat
import app.compose.internal.VerticalArrangement
import gestures.FlingBehavior
import grid.GridComposables
import gridlayout.GridLayouts
import kotlin.jvm.internal.Lambda
import overscroll.OverscrollEffect
import runtime.ChangedFlags
import app.coroutines3.Composer
import util.fold.Modifier

/**
 * Re-invokes one of two grid composables with the captured arguments;
 * [variant] selects which one.
 */
class ComposableInvoker : Lambda<Unit>, (Any?, Any?) -> Unit {
    /**
     * Holds 0 when built from GridCells and 1 when built from GridSlots; invoke treats any value
     * other than 0 like 1.
     */
    val variant: Int
    /**
     * Holds a GridCells for variant 0 and a GridSlots for variant 1; invoke casts it by variant,
     * so the two must stay paired.
     */
    val captured: Any
    val modifier: Modifier
    val lazyState: LazyGridLayoutState
    val contentPadding: PaddingValuesCompat
    val verticalArrangement: VerticalArrangement
    val horizontalArrangement: HorizontalArrangement
    val flingBehavior: FlingBehavior
    val flag: Boolean
    val overscrollEffect: OverscrollEffect?
    val content: (Any?) -> Unit
    /**
     * Passed to the grid call as a change flag, always with its lowest bit set and run through
     * ChangedFlags.update.
     */
    val extra: Int
    /**
     * Second flag word, passed as is for variant 0 and run through ChangedFlags.update for variant
     * 1.
     */
    val extra2: Int

    /**
     * Takes the arguments in verticalGrid's order; super(2) gives the Lambda an arity of two,
     * matching invoke.
     */
    constructor(
        cells: GridCells,
        modifier: Modifier,
        lazyState: LazyGridLayoutState,
        contentPadding: PaddingValuesCompat,
        verticalArrangement: VerticalArrangement,
        horizontalArrangement: HorizontalArrangement,
        flingBehavior: FlingBehavior,
        flag: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: (Any?) -> Unit,
        extra: Int,
        extra2: Int,
    ) : super(2) {
        this.variant = 0
        this.captured = cells
        this.modifier = modifier
        this.lazyState = lazyState
        this.contentPadding = contentPadding
        this.verticalArrangement = verticalArrangement
        this.horizontalArrangement = horizontalArrangement
        this.flingBehavior = flingBehavior
        this.flag = flag
        this.overscrollEffect = overscrollEffect
        this.content = content
        this.extra = extra
        this.extra2 = extra2
    }

    /**
     * Takes the arguments in GridLayouts.grid's order, with slots third.
     */
    constructor(
        modifier: Modifier,
        lazyState: LazyGridLayoutState,
        slots: GridSlots,
        contentPadding: PaddingValuesCompat,
        flingBehavior: FlingBehavior,
        flag: Boolean,
        overscrollEffect: OverscrollEffect?,
        verticalArrangement: VerticalArrangement,
        horizontalArrangement: HorizontalArrangement,
        content: (Any?) -> Unit,
        extra: Int,
        extra2: Int,
    ) : super(2) {
        this.variant = 1
        this.modifier = modifier
        this.lazyState = lazyState
        this.captured = slots
        this.contentPadding = contentPadding
        this.flingBehavior = flingBehavior
        this.flag = flag
        this.overscrollEffect = overscrollEffect
        this.verticalArrangement = verticalArrangement
        this.horizontalArrangement = horizontalArrangement
        this.content = content
        this.extra = extra
        this.extra2 = extra2
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                // p1 must be a Composer, or the cast throws ClassCastException.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val cells = captured as GridCells
                // ORing 1 sets the lowest bit of extra before the update; for example, extra 4
                // becomes 5.
                val changed = ChangedFlags.update(extra or 1)
                val changed2 = extra2
                GridComposables.verticalGrid(
                    cells, modifier, lazyState, contentPadding, verticalArrangement, horizontalArrangement,
                    flingBehavior, flag, overscrollEffect, content, composer, changed, changed2
                )
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val slots = captured as GridSlots
                val changed = ChangedFlags.update(extra or 1)
                val changed2 = ChangedFlags.update(extra2)
                GridLayouts.grid(
                    modifier, lazyState, slots, contentPadding, flingBehavior, flag, overscrollEffect,
                    verticalArrangement, horizontalArrangement, content, composer, changed, changed2
                )
            }
        }
    }
}
