// Bridge for an obfuscated library member (RecyclerView.M, in no artifact) that app/core2/ServiceHelper.kt
// calls before it removes a child: RecyclerView's package-private detach notice for that child.
package androidx.recyclerview.widget;

import android.view.View;

public final class RecyclerViewChildren {
    private RecyclerViewChildren() {
    }

    /** Tells the RecyclerView, its adapter and listeners that the child is being detached. */
    public static void detach(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }
}
