/*
 * Finds the Compose Owner view in a view tree and estimates the on-screen area the soft keyboard
 * covers, working from the Compose root layout. findTargetView accepts either the Owner itself or
 * an AbstractComposeView whose direct children it scans. wrapTargetView wraps that result in a
 * WeakViewRef, which getKeyboardBounds reads. getKeyboardBounds returns a Rect only when every
 * check passes: the view covers at least 80% of the screen, the visible frame ends at least 20%
 * above the root's bottom, and the Compose root's window top is negative.
 */
package com.raltevo.android.tools.plugin.utils;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.view.ViewUtils;

import java.util.Collection;
import java.util.HashSet;

import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.MeasurePassDelegate;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidViewsHandler;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

public class ViewTreeHelper {
    private static final Logger LOG = LogFactory.getLogger(ViewTreeHelper.class);

    /**
     * Only direct children of the host are checked, not deeper descendants. The first Owner child
     * wins, and any other view gives null.
     */
    public static View findTargetView(View view) {
        if (ViewTreeHelper.isOwnerView(view)) {
            return view;
        }
        if (ViewTreeHelper.isHostView(view)) {
            int next;
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index = next) {
                View child = ((ViewGroup) view).getChildAt(index);
                next = index + 1;
                if (ViewTreeHelper.isOwnerView(child)) {
                    return child;
                }
            }
        }
        return null;
    }

    @SuppressLint("UnsafeOptInUsageError")
    public static WeakViewRef wrapTargetView(View root) {
        View target = ViewTreeHelper.findTargetView(root);
        if (target == null) {
            return null;
        }
        return new WeakViewRef(target);
    }

    /**
     * The caller must pass a ViewGroup, or the cast throws ClassCastException. Only
     * AndroidViewHolder children add their layout node's semantics id, and the set merges
     * duplicate ids.
     */
    public static Collection<Integer> collectLayoutNodeIds(View view) {
        HashSet idSet = new HashSet();
        int next;
        for (int index = 0; index < ((ViewGroup) view).getChildCount(); index = next) {
            View child = ((ViewGroup) view).getChildAt(index);
            next = index + 1;
            if (ViewTreeHelper.isComposeView(child)) {
                idSet.add(Integer.valueOf(((AndroidViewHolder) child).getLayoutNode().getSemanticsId()));
            }
        }
        return idSet;
    }

    public static boolean isHostView(View view) {
        return view instanceof AbstractComposeView;
    }

    @SuppressLint("UnsafeOptInUsageError")
    public static boolean isOwnerView(View view) {
        return view instanceof Owner;
    }

    public static boolean isComposeView(View view) {
        return view instanceof AndroidViewHolder;
    }

    public static boolean isRootHostView(View view) {
        return view instanceof AndroidViewsHandler;
    }

    @SuppressLint("UnsafeOptInUsageError")
    public static Rect getKeyboardBounds(WeakViewRef ownerWrapper) {
        if (ownerWrapper == null) {
            LOG.log('e', "ownerWrapper is NULL!");
            return null;
        }
        if (ownerWrapper.getOwner() == null || ownerWrapper.getView() == null) {
            boolean isOwner = ownerWrapper.getOwner() == null;
            boolean isView = ownerWrapper.getView() == null;
            LOG.log('e', "ownerWrapper contains null WR, isOwner: " + isOwner + " isViewNull: " + isView);
            return null;
        }
        View rootHostView = ownerWrapper.getView();
        Owner androidComposeView = ownerWrapper.getOwner();
        Rect bounds = ViewUtils.getVisibleBounds(rootHostView);
        DisplayMetrics displayMetrics = DeviceFactory.getDisplayMetrics(rootHostView.getContext());
        if (displayMetrics != null) {
            // Visible area as a fraction of screen area. For example, 1080x2000 visible on a
            // 1080x2400 screen gives about 0.83, which passes the 0.8 check.
            float visibilityPercentage = (float)(bounds.width() * bounds.height()) / (float)(displayMetrics.widthPixels * displayMetrics.heightPixels);
            if (visibilityPercentage < 0.8) {
                return null;
            }
        }
        Rect rootRect = new Rect();
        View rootView = rootHostView.getRootView();
        rootView.getWindowVisibleDisplayFrame(rootRect);
        // Share of the root view's height below the visible display frame. For example, a bottom
        // of 2400 with a frame bottom of 1500 gives 0.375, which is at least 0.2, so the keyboard
        // counts as shown.
        float bottomDiff = (float)(rootView.getBottom() - rootRect.bottom) / (float)rootView.getBottom();
        // Also rejects missing display metrics and a host view taller than the screen.
        if (bottomDiff < 0.2 || displayMetrics == null || rootHostView.getHeight() > displayMetrics.heightPixels) {
            return null;
        }
        LayoutNode semanticsOwner = androidComposeView.getRoot();
        if (semanticsOwner == null) {
            return null;
        }
        MeasurePassDelegate runner = semanticsOwner.getLayoutDelegate$ui_release().getMeasurePassDelegate$ui_release();
        // A root whose measured size is 0x0 has not been laid out, so there are no bounds to use
        // yet.
        if (runner.getWidth() == 0 && runner.getHeight() == 0) {
            return null;
        }
        androidx.compose.ui.geometry.Rect windowInsets = LayoutCoordinatesKt.boundsInWindow(semanticsOwner.getNodes$ui_release().getInnerCoordinator$ui_release());
        // top receives the left edge of the window bounds, endTop the top edge and end the right
        // edge.
        int top = Math.round(windowInsets.getLeft());
        int endTop = Math.round(windowInsets.getTop());
        int end = Math.round(windowInsets.getRight());
        // A top at or below the window top means the root is not shifted up, so no keyboard area
        // is reported.
        if (endTop >= 0) {
            return null;
        }
        // Height of the returned rect. For example, endTop -600, a host top of 0 and rootRect.top
        // 80 give |-600 - 80| = 680, so the result is Rect(left, 0, right, 680).
        int threshold = Math.abs((endTop - (rootHostView.getTop() + rootRect.top)));
        LOG.log('d', "Keyboard is up! end is at %s rootRect.top should be: %s", endTop, threshold);
        return new Rect(top, 0, end, threshold);
    }
}
