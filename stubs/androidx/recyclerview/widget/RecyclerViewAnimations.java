// Bridge for obfuscated library members (RecyclerView's w0.m, h, W and ViewHolder.h, in no artifact under
// these names) that app/serial2/MultiHolder.kt calls when it hands a disappearing or appearing holder to
// the item animator: RecyclerView's package-private and private steps of that hand-over.
package androidx.recyclerview.widget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class RecyclerViewAnimations {
    private RecyclerViewAnimations() {
    }

    /** Takes the holder out of the recycler's scrap. */
    public static void unscrapView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        recyclerView.mRecycler.unscrapView(holder);
    }

    /** Keeps the holder's view attached (hidden) while it animates away. */
    public static void addAnimatingView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        try {
            Method method = RecyclerView.class.getDeclaredMethod("addAnimatingView", RecyclerView.ViewHolder.class);
            method.setAccessible(true);
            method.invoke(recyclerView, holder);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isRemoved(RecyclerView.ViewHolder holder) {
        return holder.isRemoved();
    }

    /** Runs the item animator's pending animations on the next frame. */
    public static void postAnimationRunner(RecyclerView recyclerView) {
        recyclerView.postAnimationRunner();
    }
}
