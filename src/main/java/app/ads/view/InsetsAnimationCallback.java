/*
 * Adjusts window insets during an insets animation for a view group, in one of two modes chosen by
 * $arity. Mode 0 treats the group as a HostedViewHolder, sending progress to its applyLayoutInsets
 * and, at start, passing the bounds through InsetsUtils.inset with the gaps between its node and
 * the root. Other modes treat it as a ContainerLayout and apply the gaps around its first child
 * unless skipChildInsets is set.
 */
package app.ads.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import graphics.InsetsValues;

import app.functions.InsetsCalculator;

import layout.VisibleRegion;

import app.commerce.util.AppHelpers;

import widget.ContainerLayout;

public final class InsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {

    /**
     * 0 selects the HostedViewHolder path, any other value the ContainerLayout path; the group is
     * cast on every call, so it must match.
     */
    public final int $arity;
    public final ViewGroup group;

    public InsetsAnimationCallback(ViewGroup viewGroup, int i) {
        // Dispatch mode 1 is DISPATCH_MODE_CONTINUE_ON_SUBTREE, so child views still receive the
        // animation after this callback.
        super(1);
        this.$arity = i;
        this.group = viewGroup;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List<WindowInsetsAnimationCompat> list) {
        switch(this.$arity) {
            case 0:{
                return ((HostedViewHolder) this.group).applyLayoutInsets(windowInsetsCompat);
            }
            default:{
                ContainerLayout layout = (ContainerLayout) this.group;
                if (!layout.skipChildInsets) {
                    View childAt = layout.getChildAt(0);
                    // Each gap is clamped at zero, so an overflowing child adds nothing; for
                    // example width 400 with child right 380 gives a right gap of 20.
                    int left = Math.max(0, childAt.getLeft());
                    int top = Math.max(0, childAt.getTop());
                    int right = Math.max(0, layout.getWidth() - childAt.getRight());
                    int bottom = Math.max(0, layout.getHeight() - childAt.getBottom());
                    // When all four gaps are zero the incoming insets are returned unchanged.
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        windowInsetsCompat = windowInsetsCompat.n(left, top, right, bottom);
                    }
                }
                return windowInsetsCompat;
            }
        }
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        switch(this.$arity) {
            case 0:{
                VisibleRegion coordinates = ((HostedViewHolder) this.group).node.nodeChain.innerCoordinates;
                // A detached node leaves the bounds unchanged.
                if (coordinates.isAttached()) {
                    // Offsets are packed as two 32-bit halves: x in the high half, y in the low half
                    long position = AppHelpers.round(coordinates.toRootPosition(0L));
                    int left = (int) (position >> 32);
                    int bottom = 0;
                    if (left < 0) {
                        left = 0;
                    }
                    int top = (int) (position & 0xffffffffL);
                    if (top < 0) {
                        top = 0;
                    }
                    // Root size is packed like positions, width in the high half and height in the
                    // low half.
                    long rootSize = InsetsCalculator.rootOf(coordinates).measuredSize();
                    int rootHeight = (int) (rootSize & 0xffffffffL);
                    // The node's integer width and height are repacked as float bit patterns, the
                    // same layout as the 0L origin argument, so toRootPosition maps the node's far
                    // corner.
                    long size = coordinates.size;
                    long farCorner = AppHelpers.round(coordinates.toRootPosition((long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                            | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL));
                    // Right and bottom gaps are the root size minus that far corner, clamped at
                    // zero; a root of 1080x2400 with the node at (0, 200) sized 1080x2000 gives
                    // far corner (1080, 2200), so top 200, right 0, bottom 200.
                    int right = (int) (rootSize >> 32) - (int) (farCorner >> 32);
                    if (right < 0) {
                        right = 0;
                    }
                    int bottomGap = rootHeight - (int) (farCorner & 0xffffffffL);
                    if (bottomGap >= 0) {
                        bottom = bottomGap;
                    }
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        bounds = new WindowInsetsAnimationCompat.BoundsCompat(
                                InsetsUtils.inset(bounds.getLowerBound(), left, top, right, bottom),
                                InsetsUtils.inset(bounds.getUpperBound(), left, top, right, bottom));
                    }
                }
                return bounds;
            }
            default:{
                ContainerLayout layout = (ContainerLayout) this.group;
                if (!layout.skipChildInsets) {
                    View childAt = layout.getChildAt(0);
                    // Same first-child gap measurement as in onProgress, here applied to the
                    // animation bounds rather than the insets.
                    int left = Math.max(0, childAt.getLeft());
                    int top = Math.max(0, childAt.getTop());
                    int right = Math.max(0, layout.getWidth() - childAt.getRight());
                    int bottom = Math.max(0, layout.getHeight() - childAt.getBottom());
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        InsetsValues insets = InsetsValues.of(left, top, right, bottom);
                        bounds = new WindowInsetsAnimationCompat.BoundsCompat(
                                WindowInsetsCompat.insetInsets(bounds.getLowerBound(), insets.left, insets.top, insets.right, insets.bottom),
                                WindowInsetsCompat.insetInsets(bounds.getUpperBound(), insets.left, insets.top, insets.right, insets.bottom));
                    }
                }
                return bounds;
            }
        }
    }
}
