/*
 * Immutable snapshot that copies push fields from a CoroutineScopeProvider and keeps the given
 * extras Bundle.
 */
package app.push;

import android.os.Bundle;

import java.util.ArrayList;

public final class PushState {
    public final Bundle extras;
    public final String key;
    public final int count;
    public final int priority;
    public final boolean ephemeral;
    public final String action;
    public final String label;
    public final ArrayList pending;

    public PushState(CoroutineScopeProvider params, Bundle extras) {
        this.extras = extras;
        // key, action and label are cast to String and pending to ArrayList, so other types throw
        // ClassCastException; pending keeps the same list reference, so later changes to it show
        // here.
        this.key = (String) params.key;
        this.priority = params.priority;
        this.action = (String) params.action;
        this.ephemeral = params.ephemeral;
        this.count = params.count;
        this.label = (String) params.label;
        this.pending = (ArrayList) params.pending;
    }
}
