/*
 * Consumer whose kind value picks one of three cleanup actions, and the accepted argument is
 * ignored. Kind 0 releases a Surface and then its SurfaceTexture. Kinds 1 and default do the same
 * work on a SurfaceDispatcher or a CameraOpener owner. Each closes a SurfaceOutput, removes it
 * from the owner's outputSurfaces map, and detaches the mapped Surface from the owner's
 * SurfaceSession.
 */
package app.camera.flash;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

import app.animation2.SurfaceSession;
import camera.surface.CameraOpener;
import app.dispatch3.SurfaceDispatcher;
import app.dispatch3.SurfaceOutput;
import util.Checks;

import java.util.concurrent.atomic.AtomicBoolean;

public final /* synthetic */ class SurfaceReleaser implements Consumer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object th;

    public /* synthetic */ SurfaceReleaser(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.th = obj2;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // Any kind other than 0 or 1 falls to default, so owner must then be a CameraOpener.
        switch (this.kind) {
            case 0:
                ((Surface) this.owner).release();
                ((SurfaceTexture) this.th).release();
                return;
            case 1:
                SurfaceDispatcher dispatcher = (SurfaceDispatcher) this.owner;
                SurfaceOutput output = (SurfaceOutput) this.th;
                output.close();
                // remove returns null when the output was never registered or was already removed.
                // A repeated release therefore closes the output again but leaves the session
                // untouched.
                Surface surface = (Surface) dispatcher.outputSurfaces.remove(output);
                if (surface != null) {
                    SurfaceSession session = dispatcher.session;
                    // The session is checked for initialization and for the calling thread before
                    // any surface is detached from it.
                    Checks.checkState((AtomicBoolean) session.initialized, true);
                    Checks.checkThread((Thread) session.renderThread);
                    session.removeOutputSurface(surface, true);
                    return;
                }
                return;
            default:
                CameraOpener cameraOpener = (CameraOpener) this.owner;
                SurfaceOutput output2 = (SurfaceOutput) this.th;
                output2.close();
                Surface surface2 = (Surface) cameraOpener.outputSurfaces.remove(output2);
                if (surface2 != null) {
                    SurfaceSession surfaceSession = cameraOpener.session;
                    Checks.checkState((AtomicBoolean) surfaceSession.initialized, true);
                    Checks.checkThread((Thread) surfaceSession.renderThread);
                    surfaceSession.removeOutputSurface(surface2, true);
                    return;
                }
                return;
        }
    }
}
