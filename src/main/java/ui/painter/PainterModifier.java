/*
 * Sizes and draws a painter as a combined layout and draw node. measure and the four intrinsic
 * queries pass constraints through scaledConstraints. When hasIntrinsicSize holds,
 * scaledConstraints clamps the painter's intrinsic size into those constraints and rescales it
 * with contentScale, and each intrinsic query returns the larger of that result's minimum and the
 * child's answer. draw repeats the size calculation against the real draw area, aligns the result,
 * shifts the canvas by that offset only while the painter draws, then draws the child content
 * unshifted. Packed sizes keep width in the high 32 bits and height in the low 32, both as float
 * bits.
 */
package ui.painter;

import app.animation.LayoutPlacementLambda;
import app.functions.ConfigRegistry;
import app.functions.ContentRunner;
import app.functions.ContentScale;
import app.functions.MeasureResult;
import app.functions.PhotoSelectionViewModel;
import app.functions.ScaleMath;

import drawing.ApiResultHandler;

import filter.Result;

import geometry.ColorRecommendationsStep;

import layout.Alignments;

import node.ContentDrawScope;
import node.DrawModifier;
import node.LayoutModifierNode;
import node.MeasureScope;

import painting.ComposableState;

import app.brirotec.BriroTec;

import unit.Constraints;
import unit.ConstraintsKt;

import util.fold.EventBus;
import util.fold.HorizontalAlignment;

public final class PainterModifier extends EventBus implements LayoutModifierNode, DrawModifier {
    public ComposableState painter;
    public boolean sizeToIntrinsics;
    public HorizontalAlignment alignment;
    /**
     * Passed, together with colorFilter, straight to painter.draw; this class applies neither one
     * itself.
     */
    public float alpha;
    public Result colorFilter;
    /**
     * Supplies the scale factor for the source size in both draw and scaledConstraints.
     */
    public ContentScale contentScale;

    // checks the low 32 bits of a packed size; an unspecified size never counts as finite
    public static boolean hasFiniteWidth(long size) {
        // Clearing the sign bit and requiring the rest to be below 2139095040, the bit pattern of
        // positive infinity, rejects infinities and NaNs; for example, a low half holding 10.0f
        // passes.
        return !ColorRecommendationsStep.areEqual(size, 9205357640488583168L) && (((Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L))) & Integer.MAX_VALUE) < 2139095040));
    }

    // checks the high 32 bits of a packed size; an unspecified size never counts as finite
    public static boolean hasFiniteHeight(long size) {
        // Same test on the high half; draw and scaledConstraints pair this check with the high
        // (width) half, and hasFiniteWidth with the low (height) half.
        return !ColorRecommendationsStep.areEqual(size, 9205357640488583168L) && (((Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & Integer.MAX_VALUE) < 2139095040));
    }

    /**
     * With intrinsic sizing, scales constraints built from width and returns the larger of their
     * minimum height and the child's minimum intrinsic height; otherwise it returns the child's
     * value alone.
     */
    @Override
    public final int minIntrinsicHeight(MeasureScope measureScope, ConfigRegistry configRegistry, int width) {
        int max;
        if (this.hasIntrinsicSize()) {
            final long scaledConstraints = this.scaledConstraints(ConstraintsKt.create(width, 0, 13));
            max = Math.max(Constraints.getMinHeight(scaledConstraints), configRegistry.minIntrinsicHeight(width));
        } else {
            max = configRegistry.minIntrinsicHeight(width);
        }
        return max;
    }

    /**
     * Unlike measurement, draw ignores sizeToIntrinsics: any finite intrinsic half is used, and
     * each non-finite half falls back to the draw area's size on that axis.
     */
    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        final ApiResultHandler drawContext = contentDrawScope.drawContext;
        final long intrinsicSize = this.painter.getIntrinsicSize();
        // For example, an infinite intrinsic width with a height of 50, in an area of 200x80,
        // gives a source of 200x50.
        float srcWidth = PainterModifier.hasFiniteHeight(intrinsicSize) ?
                Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
        float srcHeight = PainterModifier.hasFiniteWidth(intrinsicSize) ?
                Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) : Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L));
        final long srcSize = (((long) Float.floatToRawIntBits(srcWidth)) << 32) | ((long) Float.floatToRawIntBits(srcHeight)) & 0xffffffffL;
        long scaledSize;
        // A zero-width or zero-height area skips contentScale and hands the painter a size of 0.
        if ((Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) == 0.0f) || (Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L)) == 0.0f)) {
            scaledSize = 0L;
        } else {
            scaledSize = ScaleMath.times(srcSize, this.contentScale.computeScaleFactor(srcSize, drawContext.getSize()));
        }
        // Both sizes are rounded to whole pixels and repacked as ints before alignment, which is
        // why the offset halves are read back with int casts below.
        final long offset = this.alignment.align(
                (((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32)))) << 32) | ((long) Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L))) & 0xffffffffL),
                (((long) Math.round(Float.intBitsToFloat((int) (drawContext.getSize() >> 32)))) << 32) | ((long) Math.round(Float.intBitsToFloat((int) (drawContext.getSize() & 4294967295L))) & 0xffffffffL),
                contentDrawScope.getLayoutDirection());
        final float offsetX = (int) (offset >> 32);
        final float offsetY = (int) (offset & 0xffffffffL);
        // moves to the aligned position while the painter draws, then moves back
        ((BriroTec) drawContext.holder.value).setPosition(offsetX, offsetY);
        // The finally block undoes the shift even if painter.draw throws, so the child content and
        // any later drawing are not left offset.
        try {
            this.painter.draw(contentDrawScope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            ((BriroTec) drawContext.holder.value).setPosition(-offsetX, -offsetY);
        }
        // The child content is drawn after the painter and without the offset, so it appears above
        // the painter.
        contentDrawScope.drawContent();
    }

    /**
     * Mirror of minIntrinsicHeight: constraints are built from height, and the result is at least
     * the scaled minimum width.
     */
    @Override
    public final int minIntrinsicWidth(MeasureScope measureScope, ConfigRegistry configRegistry, int height) {
        int max;
        if (this.hasIntrinsicSize()) {
            final long scaledConstraints = this.scaledConstraints(ConstraintsKt.create(0, height, 7));
            max = Math.max(Constraints.getMinWidth(scaledConstraints), configRegistry.minIntrinsicWidth(height));
        } else {
            max = configRegistry.minIntrinsicWidth(height);
        }
        return max;
    }

    /**
     * The child is measured under the painter-scaled constraints, and this node takes the child's
     * measured width and height as its own size.
     */
    @Override
    public final MeasureResult measure
            (PhotoSelectionViewModel photoSelectionViewModel, ConfigRegistry configRegistry, long constraints) {
        final ContentRunner contentRunner = configRegistry.measure(scaledConstraints(constraints));
        final int width = contentRunner.width;
        final int height = contentRunner.height;
        return photoSelectionViewModel.layout(width, height, Alignments.CENTER, new LayoutPlacementLambda(contentRunner, 14));
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    /**
     * Like minIntrinsicWidth, but compared against the child's maximum intrinsic width.
     */
    @Override
    public final int maxIntrinsicWidth(MeasureScope measureScope, ConfigRegistry configRegistry, int height) {
        int max;
        if (this.hasIntrinsicSize()) {
            final long scaledConstraints = this.scaledConstraints(ConstraintsKt.create(0, height, 7));
            max = Math.max(Constraints.getMinWidth(scaledConstraints), configRegistry.maxIntrinsicWidth(height));
        } else {
            max = configRegistry.maxIntrinsicWidth(height);
        }
        return max;
    }

    /**
     * Lists every field except contentScale.
     */
    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }

    /**
     * True only when sizeToIntrinsics is set and the painter's packed size is not the unspecified
     * constant. A size with just one non-finite half still passes, and the later per-half checks
     * fill that half from constraints or the draw area.
     */
    public final boolean hasIntrinsicSize() {
        return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }

    /**
     * Like minIntrinsicHeight, but compared against the child's maximum intrinsic height.
     */
    @Override
    public final int maxIntrinsicHeight(MeasureScope measureScope, ConfigRegistry configRegistry, int width) {
        int max;
        if (this.hasIntrinsicSize()) {
            final long scaledConstraints = this.scaledConstraints(ConstraintsKt.create(width, 0, 13));
            max = Math.max(Constraints.getMinHeight(scaledConstraints), configRegistry.maxIntrinsicHeight(width));
        } else {
            max = configRegistry.maxIntrinsicHeight(width);
        }
        return max;
    }

    /**
     * Returns constraints for the child. Fixed constraints, or bounded ones without intrinsic
     * sizing, return early. Otherwise the painter's size is clamped into the constraints and, with
     * intrinsic sizing, rescaled by contentScale. Without intrinsic sizing but with an unbounded
     * side, the clamped painter size is used unscaled.
     */
    public final long scaledConstraints(long constraints) {
        final boolean bounded = Constraints.hasBoundedWidth(constraints) && Constraints.hasBoundedHeight(constraints);
        final boolean fixed = Constraints.hasFixedWidth(constraints) && Constraints.hasFixedHeight(constraints);

        // fixed constraints, or bounded ones without intrinsic sizing, are only tightened to their maximum
        if ((!this.hasIntrinsicSize() && bounded) || fixed) {
            return Constraints.copy(constraints, Constraints.getMaxWidth(constraints), 0, Constraints.getMaxHeight(constraints), 0, 10);
        }
        final long intrinsicSize = this.painter.getIntrinsicSize();
        // A non-finite intrinsic half falls back to the constraints' minimum on that axis; for
        // example, 100.4 by infinite with a minimum height of 20 gives 100 by 20.
        final int intrinsicWidth = PainterModifier.hasFiniteHeight(intrinsicSize) ?
                Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : Constraints.getMinWidth(constraints);
        final int intrinsicHeight = PainterModifier.hasFiniteWidth(intrinsicSize) ?
                Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L))) : Constraints.getMinHeight(constraints);
        final int constrainedWidth = ConstraintsKt.constrainWidth(intrinsicWidth, constraints);
        final int constrainedHeight = ConstraintsKt.constrainHeight(intrinsicHeight, constraints);
        // The int sizes are widened to float before their bits are taken, so each half holds a
        // value such as 100.0f, readable with the same float decoding as painter sizes.
        final long constrainedSize = (((long) Float.floatToRawIntBits(constrainedWidth)) << 32) | ((long) Float.floatToRawIntBits(constrainedHeight) & 0xffffffffL);
        long targetSize;
        if (this.hasIntrinsicSize()) {
            // The source rereads the intrinsic size, falling back per half to the clamped size
            // rather than to the raw constraint minimum.
            float srcWidth = PainterModifier.hasFiniteHeight(this.painter.getIntrinsicSize()) ?
                    Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32)) :
                    Float.intBitsToFloat((int) (constrainedSize >> 32));
            float srcHeight = PainterModifier.hasFiniteWidth(this.painter.getIntrinsicSize()) ?
                    Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 4294967295L)) :
                    Float.intBitsToFloat((int) (constrainedSize & 4294967295L));
            long scaledSize = (((long) Float.floatToRawIntBits(srcWidth)) << 32) | ((long) Float.floatToRawIntBits(srcHeight) & 0xffffffffL);
            // A zero clamped dimension skips contentScale and makes the target size 0.
            if (Float.intBitsToFloat((int) (constrainedSize >> 32)) == 0.0f ||
                    (Float.intBitsToFloat((int) (constrainedSize & 4294967295L)) == 0.0f)) {
                scaledSize = 0L;
            } else {
                // The factor is computed with the clamped painter size as the destination, not the
                // maximum constraints.
                scaledSize = ScaleMath.times(scaledSize, this.contentScale.computeScaleFactor(scaledSize, constrainedSize));
            }
            targetSize = scaledSize;
        } else {
            targetSize = constrainedSize;
        }

        // The target is rounded and passed through constrainWidth and constrainHeight again before
        // the copy; for example, an unscaled intrinsic size of 100x50 inside a maximum of 300x300
        // passes 100 and 50 to the copy.
        return Constraints.copy(constraints, ConstraintsKt.constrainWidth(Math.round(Float.intBitsToFloat((int) (targetSize >> 32))), constraints), 0,
                ConstraintsKt.constrainHeight(Math.round(Float.intBitsToFloat((int) (targetSize & 4294967295L))), constraints), 0, 10);
    }
}
