/*
 * Answers layout-node queries by calling the internal members of Compose's LayoutNode, NodeChain
 * and SemanticsConfiguration that carry the $ui_release suffix. It adds no logic of its own except
 * hasChildren, which is derived from getChildren.
 */
package com.raltevo.android.tools.plugin.accessors.compats;

import android.annotation.SuppressLint;

import androidx.compose.ui.geometry.Rect;

import com.raltevo.compat.facades.NodeLayoutFacade;

import java.util.List;

import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.semantics.SemanticsConfiguration;

@SuppressLint("UnsafeOptInUsageError")
public class LayoutCompat implements NodeLayoutFacade {

    @Override
    public Rect getBoundsInWindow(LayoutNode layoutNode) {
        // Reads the same node chain that getNodes returns, so the bounds and the node chain come
        // from one object.
        return LayoutCoordinatesKt.boundsInWindow(layoutNode.getNodes$ui_release().getInnerCoordinator$ui_release());
    }

    @Override
    public List<LayoutNode> getChildren(LayoutNode layoutNode) {
        return layoutNode.getChildren$ui_release();
    }

    @Override
    public int getDepth(LayoutNode layoutNode) {
        return layoutNode.getDepth$ui_release();
    }

    @Override
    public NodeChain getNodes(LayoutNode layoutNode) {
        return layoutNode.getNodes$ui_release();
    }

    @Override
    public void mergeChildren(SemanticsConfiguration nodes, SemanticsConfiguration children) {
        // The second argument is merged into the first: the configuration passed as nodes is
        // changed and nothing is returned.
        nodes.mergeChild$ui_release(children);
    }

    @Override
    public boolean hasChildren(LayoutNode layoutNode) {
        // Fetches the full child list and tests it for emptiness.
        return !getChildren(layoutNode).isEmpty();
    }
}
