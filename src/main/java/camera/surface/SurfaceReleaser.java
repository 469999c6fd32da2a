/*
 * Consumer run when a surface is finished with: it casts the argument to SurfaceResult but reads
 * nothing from it, clears the texture's frame listener, releases the SurfaceTexture and Surface,
 * then lowers the owner's surfaceCount and calls maybeRelease.
 */
package camera.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

import app.support.SurfaceResult;

public final class SurfaceReleaser implements Consumer {
    public final CameraOpener owner;
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(CameraOpener cameraOpener, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = cameraOpener;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        SurfaceResult surfaceResult = (SurfaceResult) obj;
        CameraOpener cameraOpener = this.owner;
        cameraOpener.getClass();
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        Surface surface = this.surface;
        surface.release();
        // The decrement comes before maybeRelease so the owner sees the reduced count; each accept
        // lowers it by one, so accepting twice for one surface counts it twice.
        cameraOpener.surfaceCount--;
        cameraOpener.maybeRelease();
    }
}
