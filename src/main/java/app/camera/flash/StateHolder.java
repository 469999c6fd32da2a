/*
 * Mutable holder for a previous and a current p2_2 value. Both fields start as null.
 */
package app.camera.flash;

import androidx.camera.core.impl.p2_2;

public final class StateHolder {
    public p2_2 previous;
    public p2_2 current;

    public StateHolder() {
    }
}
