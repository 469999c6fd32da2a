/*
 * Wraps a CameraCallbackAdapter as a SelfProvider; FormScreen.Content appends one to each field
 * box's modifier.
 */
package app.screen;

import app.camera.callback.CameraCallbackAdapter;
import nodes.SelfProvider;

public final class SelfReturningRef implements SelfProvider {
    public final CameraCallbackAdapter delegate;

    public SelfReturningRef(CameraCallbackAdapter cameraCallbackAdapter) {
        this.delegate = cameraCallbackAdapter;
    }

    @Override
    public final Object self() {
        // Returns the wrapper itself, not the wrapped adapter.
        return this;
    }
}
