/*
 * Just before a view is drawn, clamps its size to a target width and height. When asked, it also
 * recomputes one side so the result takes the target's aspect ratio. It then unregisters itself,
 * so the resize runs on one draw pass. The view is held through a WeakReference, so a pending
 * listener does not keep it reachable.
 */
package app.preview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class ResizeOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final boolean keepAspect;
    public final int targetWidth;
    public final int targetHeight;
    public final WeakReference viewRef;

    public ResizeOnPreDrawListener(WeakReference viewRef, int targetWidth, int targetHeight, boolean keepAspect) {
        this.viewRef = viewRef;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.keepAspect = keepAspect;
    }

    public boolean onPreDraw() {
        View view = (View) this.viewRef.get();
        // When the view has been collected there is nothing to resize, and drawing proceeds.
        if (view == null) {
            return true;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        int newWidth = Math.min(measuredWidth, this.targetWidth);
        int newHeight = Math.min(measuredHeight, this.targetHeight);
        // The ratio is adjusted only if clamping changed a side.
        if (this.keepAspect && (newWidth != this.targetWidth || newHeight != this.targetHeight)) {
            float f = measuredWidth;
            float f2 = measuredHeight;
            // Measured 400x200 with target 300x300: clamping gives 300x200, and since 2 > 1 the
            // width becomes 300*200/300 = 200, giving 200x200.
            if (f / f2 > (float) this.targetWidth / this.targetHeight) {
                newWidth = (int) ((this.targetWidth * f2) / this.targetHeight);
            } else {
                newHeight = (int) ((this.targetHeight * f) / this.targetWidth);
            }
        }
        // Non-positive results, such as a view measured at zero, leave the existing layout size
        // unchanged.
        if (newHeight > 0) {
            layoutParams.height = newHeight;
        }
        if (newWidth > 0) {
            layoutParams.width = newWidth;
        }
        view.setLayoutParams(layoutParams);
        // Removing the listener here stops later frames from resizing the view again.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
