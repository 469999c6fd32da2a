/*
 * Dispose handler that undoes one earlier registration, with classId choosing how. The cases
 * remove a lifecycle observer, a global-layout listener or component callbacks, take an entry out
 * of a collection on an owner, release view listeners, or cancel a pending press. $this_onDispose
 * is the object that holds the registration and registration is what was added to it. Both are
 * cast per case, so classId must match the pair the handler was built with. Values 0 to 11 have
 * their own cases, and every other value falls through to the Lifecycle removal in the default
 * branch.
 */
package app.colors;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import j1.v1_2;

import kotlin.jvm.functions.Function1;

import app.screen.y1_2;

import viewtree.GlobalLayoutListener;

public final class DisposeAction implements c2.h0_2 {
    // Selects which registration is undone on dispose.
    public final int classId;
    public final Object $this_onDispose;
    public final Object registration;

    public DisposeAction(int classId, Object $this_onDispose, Object registration) {
        this.classId = classId;
        this.$this_onDispose = $this_onDispose;
        this.registration = registration;
    }

    @Override
    public final void dispose() {
        switch (classId) {
            case 0:
                ((LifecycleOwner) this.$this_onDispose).getLifecycle().c((a2.a_2) this.registration);
                return;
            case 1:
                {
                    c1.h0_2 owner = (c1.h0_2) this.$this_onDispose;
                    c1.e0_2 entry = (c1.e0_2) this.registration;
                    owner.a.j(entry);
                    return;
                }
            case 2:
                {
                    c1.k1_2 owner = (c1.k1_2) this.$this_onDispose;
                    c1.k1_2 entry = (c1.k1_2) this.registration;
                    owner.j.remove(entry);
                    return;
                }
            case 3:
                {
                    c1.k1_2 owner = (c1.k1_2) this.$this_onDispose;
                    c1.d1_2 entry = (c1.d1_2) this.registration;
                    // The entry's b holds a value that may be null. The u0 item is removed from
                    // owner.i only when that value is set, and otherwise nothing happens.
                    c1.c1_2 value = (c1.c1_2) entry.b.getValue();
                    if (value != null) {
                        c1.g1_2 item = value.u0;
                        owner.i.remove(item);
                    }
                    return;
                }
            case 4:
                {
                    c1.k1_2 owner = (c1.k1_2) this.$this_onDispose;
                    c1.g1_2 entry = (c1.g1_2) this.registration;
                    owner.i.remove(entry);
                    return;
                }
            case 5:
                {
                    v1_2 holder = (v1_2) this.$this_onDispose;
                    View view = (View) this.registration;
                    // The last user detaches the listeners from the view.
                    if (--holder.t == 0) {
                        // Both ViewCompat setters get null and the attach-state listener held in
                        // holder.u is removed. While t stays above zero nothing is detached; for
                        // example, t = 2 drops to 1 and the view keeps its listeners.
                        ViewCompat.e0(view, null);
                        ViewCompat.i0(view, null);
                        view.removeOnAttachStateChangeListener(holder.u);
                    }
                    return;
                }
            case 6:
                ((ViewTreeObserver) this.$this_onDispose).removeOnGlobalLayoutListener((GlobalLayoutListener) this.registration);
                return;
            case 7:
                ((n1.s0_2) this.$this_onDispose).w0.j(this.registration);
                return;
            case 8:
                ((Context) this.$this_onDispose).getApplicationContext().unregisterComponentCallbacks((n3.i0_2) this.registration);
                return;
            case 9:
                ((Context) this.$this_onDispose).getApplicationContext().unregisterComponentCallbacks((n3.k0_2) this.registration);
                return;
            case 10:
                {
                    c2.b1_2 state = (c2.b1_2) this.$this_onDispose;
                    androidx.compose.foundation.interaction.PressInteraction.Press value = (androidx.compose.foundation.interaction.PressInteraction.Press) state.getValue();
                    // With no stored press this case does nothing. Otherwise an h1.k_2 built from
                    // the press is sent to the source if one exists, and the state is cleared
                    // either way.
                    if (value != null) {
                        h1.k_2 cancel = new h1.k_2(value);
                        h1.i_2 source = (h1.i_2) this.registration;
                        if (source != null) {
                            source.c(cancel);
                        }
                        state.setValue(null);
                    }
                    return;
                }
            case 11:
                {
                    ((y1_2) this.$this_onDispose).c.remove((Function1) this.registration);
                    return;
                }
            default:
                ((Lifecycle) this.$this_onDispose).c((androidx.core.view.j_2) this.registration);
                return;
        }
    }
}
