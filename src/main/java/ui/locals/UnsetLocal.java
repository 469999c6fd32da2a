/*
 * Provides no keys: h always answers false and l throws IllegalStateException, with a shared
 * INSTANCE for reuse.
 */
package ui.locals;

import com.google.android.gms.internal.measurement.i4_2;

public final class UnsetLocal extends i4_2 {
    public static final UnsetLocal INSTANCE = new UnsetLocal();

    public UnsetLocal() {
    }

    @Override
    public final Object l(LocalKey local) {
        throw new IllegalStateException("");
    }

    @Override
    public final boolean h(LocalKey local) {
        return false;
    }
}
