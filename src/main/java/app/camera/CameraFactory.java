/*
 * Builds an n_2 camera from the context, options and set, and turns a CameraUnavailableException
 * from that constructor into an InitializationException.
 */
package app.camera;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.LinkedHashSet;

import app.network.n_2;

public final class CameraFactory {
    public static n_2 createCamera(Context context, Object options, LinkedHashSet set) throws InitializationException {
        try {
            return new n_2(context, options, set);
        } catch (CameraUnavailableException e) {
            // The original exception is kept as the cause, so callers only need to handle
            // InitializationException.
            throw new InitializationException(e);
        }
    }
}
