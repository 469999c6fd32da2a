package com.raltevo.android.vhbuildertools.views;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.utils.NonNull;

@SuppressWarnings({"unused", "JavadocReference"})
class ViewDelegate {
    // Shared sentinel compared by identity in getVisibleBounds; its value is never the answer,
    // since any call replaces it first.
    public static final Rect NOOP_RECT = new Rect();
    /**
     * Keyed tags; only the visibility flags (key 1001) are stored here
     */
    SparseArray<Object> keyedTags = null;

    // Cached on first call, so later calls return the first bounds even if the view has moved
    // since.
    Rect posRect = NOOP_RECT;

    public ViewDelegate() {
    }

    /**
     * @see View#setTag(int, Object)
     */
    public void setTag(int key, final Object tag) {
        // Any other value under key 1001 is dropped rather than stored.
        if (key == 1001 && tag instanceof VisibilityFlags) {
            addVisibilityFlag((VisibilityFlags) tag);
        }

        // other keys are ignored
    }

    /**
     * Stores the flags under the visibility flags key.
     */
    private void addVisibilityFlag(@NonNull VisibilityFlags flags) {
        if (keyedTags == null) {
            // Created lazily; stays null until the first flags arrive.
            keyedTags = new SparseArray<Object>(2);
        }
        // append replaces an earlier entry for the same key, so only the latest flags are kept.
        keyedTags.append(1001, flags);
    }

    /**
     * @see View#getTag(int)
     */
    public Object getTag(int key) {
        switch (key) {
            case 1001:
                // Null until flags have been stored.
                return keyedTags == null ? null : keyedTags.get(key);
            default:
                return null;
        }
    }

    /**
     * Try intercept the tag, if it is a VisibilityFlags, it will be added to the view delegate
     *
     * @param tag Any tag, for example from {@link View#getTag()}
     * @return null if the tag was a VisibilityFlags, otherwise the same tag
     */
    public Object isVisibilityFlagsTag(Object tag) {
        if (tag instanceof VisibilityFlags) {
            addVisibilityFlag((VisibilityFlags) tag);
            return null;
        }

        return tag;
    }

    /**
     * @param view The view to get bounds (left, top, right, bottom) in relative coordinates
     * @return a computed rect object that always NON null value
     */
    public Rect getVisibleBounds(View view) {
        // Identity check against the sentinel, not equality.
        if (posRect == NOOP_RECT) {
            posRect = new Rect(
                    view.getLeft(),
                    view.getTop(),
                    view.getRight(),
                    view.getBottom()
            );
        }
        return posRect;
    }
}
