/*
 * Holds weak references to one view and to the same object seen as a Compose Owner. Holding the
 * wrapper does not keep the view alive, and both getters return null once the view is collected.
 */
package com.raltevo.android.tools.plugin.utils;

import android.annotation.SuppressLint;
import android.view.View;

import java.lang.ref.WeakReference;

import androidx.compose.ui.node.Owner;

public class WeakViewRef {
    private WeakReference<View> viewRef;
    private WeakReference<Owner> ownerRef;

    @SuppressLint("UnsafeOptInUsageError")
    public WeakViewRef(View targetView) {
        Owner owner = null;
        if (targetView instanceof Owner) {
            owner = (Owner) targetView;
        } else {
            // A view that is not an Owner is dropped, so both references hold null from the start
            // and the getters stay consistent.
            targetView = null;
        }
        this.ownerRef = new WeakReference(owner);
        this.viewRef = new WeakReference<>(targetView);
    }

    public View getView() {
        return this.viewRef.get();
    }

    public Owner getOwner() {
        return this.ownerRef.get();
    }
}
