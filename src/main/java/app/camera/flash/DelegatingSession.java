/*
 * Adapts a u_2 session to CaptureInfo by forwarding each of the three calls to one delegate
 * method. It keeps no state of its own.
 */
package app.camera.flash;

import androidx.camera.core.impl.k2_2;
import androidx.camera.core.impl.u_2;

import app.support.CaptureInfo;
import exif.ExifBuilder;

public final class DelegatingSession implements CaptureInfo {
    public final u_2 delegate;

    /**
     * The session is stored without a null check, so a null one only fails on the first forwarded
     * call.
     */
    public DelegatingSession(u_2 session) {
        this.delegate = session;
    }

    @Override
    public final k2_2 getTags() {
        return this.delegate.b();
    }

    @Override
    public final void populateExif(ExifBuilder builder) {
        this.delegate.c(builder);
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.d();
    }
}
