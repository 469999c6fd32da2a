/*
 * When the class loads, its static block registers a callback with the shared s1_2 observable, to
 * be run on the executor from u_2.c().
 */
package app.camera.init;

import androidx.camera.core.impl.s1_2;
import androidx.camera.core.impl.u1_2;

import se.u_2;

public abstract class CameraXInitializer {
    public static volatile u1_2 cameraXInstance;

    static {
        s1_2 observable = s1_2.c;
        h0.a_2 executor = u_2.c();
        a0.a_2 callback = new a0.a_2(2);
        observable.a.b(executor, new va.b(callback));
    }
}
