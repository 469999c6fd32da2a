/*
 * Reacts to global layout passes in one of two ways, chosen by id. With id 0 it resizes a frame's
 * layout params so the frame fits the visible window area when a large part of the screen is
 * covered. Any other id hands the callback to a HostView.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.coroutines2.LayoutState;
import platform.HostView;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int id;
    public final Object createProjection;

    public LayoutChangeListener(int id, Object target) {
        this.id = id;
        this.createProjection = target;
    }

    @Override
    public final void onGlobalLayout() {
        int id = this.id;
        Object target = this.createProjection;
        switch (id) {
            case 0:
                LayoutState state = (LayoutState) target;
                android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) state.initializeTopExitCenterLayoutParams;
                Rect visibleFrame = new Rect();
                View frameView = (View) state.fullViewFrame;
                frameView.getWindowVisibleDisplayFrame(visibleFrame);
                int visibleHeight = visibleFrame.bottom - visibleFrame.top;
                // Skipping unchanged heights keeps the requestLayout below from repeating on every
                // later layout callback.
                if (visibleHeight != state.lastHeight) {
                    int rootHeight = frameView.getRootView().getHeight();
                    // Example: a root height of 2000 and a visible bottom of 1200 leave 800
                    // covered, which is over 500, so the height becomes 1200. A bottom of 1900
                    // covers only 100 and restores 2000.
                    int coveredHeight = rootHeight - visibleFrame.bottom;
                    // Something (e.g. the soft keyboard) covers more than a quarter of the screen: fit above it
                    if (coveredHeight > rootHeight / 4) {
                        params.height = rootHeight - coveredHeight;
                    } else {
                        params.height = rootHeight;
                    }

                    frameView.requestLayout();
                    state.lastHeight = visibleHeight;
                }
                break;
            default:
                ((HostView) target).handleGlobalLayout();
                break;
        }
    }
}
