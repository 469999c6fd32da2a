/*
 * Composes a slider track whose background is split into colored segments, one per item. The
 * composer's changed flags decide whether the body runs or skips. When it runs, a remembered
 * layout callback writes the measured track width into valueState. That width, the items and a
 * brightness check on the item nearest fractionState are handed to SegmentDrawer, which draws
 * behind the track.
 */
package adapters

import callbacks.ActionSink
import app.colors.NamedItem
import graphics.ColorConstants
import material.SliderModel
import material.SliderStyle
import math.MathUtils
import util.fold.ModifierCompanion
import runtime.ComposerMarkers
import app.coroutines3.FloatState
import runtime.UiComposer
import util.CommonUtils

class RangeSliderContent(
    val segments: List<NamedItem>,
    val valueState: FloatState,
    val active: Boolean,
    val fractionState: FloatState,
) : ActionSink {
    // Draws the slider track, painting one colored segment per item behind it.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(sliderArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val sliderState = sliderArg as SliderModel
        val composer = composerArg as UiComposer
        val changed = changedArg as Int
        // When neither bit of mask 6 is set, the caller left the slider's change state open, so
        // the composer compares it itself (by instance when bit 8 is set) and records 4 for
        // changed or 2 for unchanged.
        val flags = if ((changed and 6) == 0) {
            changed or (if (if ((changed and 8) == 0) composer.changed(sliderState) else composer.changedInstance(sliderState)) 4 else 2)
        } else {
            changed
        }
        // The body is skipped only when the composer allows it and the bits under 0x13 read 18;
        // otherwise it recomposes.
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            val fraction = fractionState.value
            val segments = this.segments
            // Picks one item by scaling the last index by fraction and rounding: five items and
            // fraction 0.6 give 4 × 0.6 = 2.4, so item 2. An empty list or a fraction outside 0 to
            // 1 gives an index out of range.
            val mappedColor = CommonUtils.isBright(
                segments[MathUtils.roundToInt(CommonUtils.lastIndex(segments) * fraction)].color
            )
            val trackColor = ColorConstants.TRACK_COLOR
            val colors = SliderStyle.colors(0L, trackColor, trackColor, trackColor, trackColor, composer, 993)
            // The callback is built only on the first composition of this slot, then reused from
            // the composer's memory.
            var onPositioned = composer.rememberedValue()
            val valueState = this.valueState
            if (onPositioned === ComposerMarkers.EMPTY) {
                onPositioned = SliderCallback(valueState, 1)
                composer.updateRememberedValue(onPositioned)
            }
            val positionCallback = onPositioned as (Any?) -> Unit
            val sliderModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.ui.layout.a_2.d(ModifierCompanion.BASE, positionCallback),
                25,
            )
            val totalWidth = valueState.value
            // Counts gaps between items rather than items, so the last item's stop sits at the
            // full measured width.
            val segmentCount = segments.size - 1
            SliderStyle.track(
                sliderState,
                androidx.compose.ui.draw.a_2.a(
                    sliderModifier,
                    SegmentDrawer(
                        totalWidth = totalWidth,
                        segmentCount = segmentCount,
                        showBackground = active,
                        segments = segments,
                        highlighted = mappedColor,
                    )
                ),
                false,
                colors,
                null,
                null,
                0.0f,
                0.0f,
                composer,
                0x6000008 or (flags and 0xe),
                244,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
