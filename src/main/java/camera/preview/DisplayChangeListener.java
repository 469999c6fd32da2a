/*
 * Forwards display changes to a preview view. Only onDisplayChanged acts, and only for the display
 * the view itself is on; additions and removals are ignored.
 */
package camera.preview;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final PreviewDisplayView previewView;

    public DisplayChangeListener(PreviewDisplayView previewView) {
        this.previewView = previewView;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int displayId) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int displayId) {
        PreviewDisplayView view = this.previewView;
        Display display = view.getDisplay();
        // A view that reports no display, or an event for another display id, is skipped, so
        // handleDisplayChange runs only for the view's own display.
        if (display == null || display.getDisplayId() != displayId) {
            return;
        }
        view.handleDisplayChange();
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int displayId) {
    }
}
