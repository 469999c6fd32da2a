/*
 * Computes the matrices that place a source image of sourceSize, cropped to viewPortRect and
 * turned by rotationDegrees, onto a surface of a given size. Callers fill the public fields first.
 * isValid needs viewPortRect and sourceSize, plus a targetRotation other than -1 when
 * usesTargetRotation is set. getPreviewMatrix does the core fitting, and the inverse and
 * surface-rect methods build on it.
 */
package camera.preview;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import app.checks.Assertions;
import app.geometry.TransformMath;
import app.util.CoroutineUtils;

public final class PreviewTransform {
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.FILL_CENTER;

    public boolean mirrored;
    public boolean usesTargetRotation;
    public ScaleType scaleType;
    public Size sourceSize;
    public Rect viewPortRect;
    public int rotationDegrees;
    public int targetRotation;
    public Matrix sensorMatrix;

    /**
     * Composes sensorMatrix with the preview matrix, inverts the result, then appends a scale from
     * rect's size to the unit square. For example, a 200×100 rect scales x by 1/200 and y by
     * 1/100.
     */
    public final void computeInverseTransform(Size size, int layoutDirection, Rect rect) {
        Matrix matrix;
        if (!isValid()) {
            return;
        }
        Matrix matrix2 = new Matrix();
        if (isValid()) {
            Matrix matrix3 = new Matrix(this.sensorMatrix);
            matrix3.postConcat(getPreviewMatrix(size, layoutDirection));
            matrix = matrix3;
        } else {
            matrix = null;
        }
        matrix.invert(matrix2);
        Matrix matrix4 = new Matrix();
        matrix4.setRectToRect(new RectF(0.0f, 0.0f, rect.width(), rect.height()), new RectF(0.0f, 0.0f, 1.0f, 1.0f), Matrix.ScaleToFit.FILL);
        matrix2.postConcat(matrix4);
    }

    /**
     * The sides swap when isQuarterTurn accepts rotationDegrees, so a 640×480 viewport becomes
     * 480×640. viewPortRect must already be set, because nothing here checks it.
     */
    public final Size getRotatedViewportSize() {
        if (TransformMath.isQuarterTurn(this.rotationDegrees)) {
            return new Size(this.viewPortRect.height(), this.viewPortRect.width());
        }
        return new Size(this.viewPortRect.width(), this.viewPortRect.height());
    }

    public final Matrix getPreviewMatrix(Size size, int layoutDirection) {
        RectF rectF;
        Assertions.check(null, isValid());
        // A surface that already matches the rotated viewport becomes the target as a whole, with
        // no scale type applied.
        if (TransformMath.sizesMatch(size, true, getRotatedViewportSize())) {
            rectF = new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
        } else {
            RectF rectF2 = new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
            Size viewportSize = getRotatedViewportSize();
            rectF = new RectF(0.0f, 0.0f, viewportSize.getWidth(), viewportSize.getHeight());
            Matrix matrix = new Matrix();
            Matrix.ScaleToFit scaleToFit;
            ScaleType scaleType = this.scaleType;
            // A null scaleType throws NullPointerException here. The FIT and FILL types for the
            // same side share one alignment.
            switch (scaleType) {
                case FIT_CENTER:
                case FILL_CENTER:
                    scaleToFit = Matrix.ScaleToFit.CENTER;
                    break;
                case FIT_END:
                case FILL_END:
                    scaleToFit = Matrix.ScaleToFit.END;
                    break;
                case FIT_START:
                case FILL_START:
                    scaleToFit = Matrix.ScaleToFit.START;
                    break;
                default:
                    scaleType.toString();
                    CoroutineUtils.warn("PreviewTransform");
                    scaleToFit = Matrix.ScaleToFit.FILL;
                    break;
            }
            // FIT types fit the viewport inside the surface. FILL types fit the surface inside the
            // viewport and then invert, so the viewport covers the surface. For a 1000×1000
            // surface and a 400×300 rotated viewport, FIT_CENTER gives (0, 125, 1000, 875) and
            // FILL_CENTER gives about (-166.7, 0, 1166.7, 1000).
            if (scaleType != ScaleType.FIT_CENTER && scaleType != ScaleType.FIT_START && scaleType != ScaleType.FIT_END) {
                matrix.setRectToRect(rectF2, rectF, scaleToFit);
                matrix.invert(matrix);
            } else {
                matrix.setRectToRect(rectF, rectF2, scaleToFit);
            }
            matrix.mapRect(rectF);
            // Layout direction 1 mirrors the target across the surface width: on a 1000-wide
            // surface, left 100 and right 400 become 600 and 900.
            if (layoutDirection == 1) {
                // Flip horizontally across the full width of the surface
                float width = size.getWidth() / 2.0f;
                float width2 = width + width;
                rectF = new RectF(width2 - rectF.right, rectF.top, width2 - rectF.left, rectF.bottom);
            }
        }
        Matrix matrix = TransformMath.rectToRect(new RectF(this.viewPortRect), rectF, this.rotationDegrees, false);
        // Mirroring needs both mirrored and usesTargetRotation. preScale flips around the viewport
        // centre before the rotation, and it flips y rather than x when isQuarterTurn holds.
        if (this.mirrored && this.usesTargetRotation) {
            if (TransformMath.isQuarterTurn(this.rotationDegrees)) {
                matrix.preScale(1.0f, -1.0f, this.viewPortRect.centerX(), this.viewPortRect.centerY());
            } else {
                matrix.preScale(-1.0f, 1.0f, this.viewPortRect.centerX(), this.viewPortRect.centerY());
            }
        }
        return matrix;
    }

    public final Matrix getRotationMatrix() {
        Assertions.check(null, isValid());
        RectF rectF = new RectF(0.0f, 0.0f, this.sourceSize.getWidth(), this.sourceSize.getHeight());
        // Turns the source rect about itself by rotationDegrees, or by the negated
        // surfaceRotationToDegrees of targetRotation when usesTargetRotation is set.
        return TransformMath.rectToRect(rectF, rectF, !this.usesTargetRotation ? this.rotationDegrees : -com.bumptech.glide.GeneralHelpers.surfaceRotationToDegrees(this.targetRotation), false);
    }

    /**
     * Maps the whole sourceSize rect, not just the viewport, through the preview matrix into
     * surface coordinates.
     */
    public final RectF getTransformedSurfaceRect(Size size, int layoutDirection) {
        Assertions.check(null, isValid());
        Matrix matrix = getPreviewMatrix(size, layoutDirection);
        RectF rectF = new RectF(0.0f, 0.0f, this.sourceSize.getWidth(), this.sourceSize.getHeight());
        matrix.mapRect(rectF);
        return rectF;
    }

    public final boolean isValid() {
        return (!this.usesTargetRotation || this.targetRotation != -1) && this.viewPortRect != null && this.sourceSize != null;
    }
}
