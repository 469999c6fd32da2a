package com.raltevo.compat.facades;

import androidx.compose.ui.geometry.Rect;

import java.util.List;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.semantics.SemanticsConfiguration;

/**
 * Queries on layout nodes. getBoundsInWindow returns the Compose geometry Rect, not
 * android.graphics.Rect.
 */
public interface NodeLayoutFacade {
    public boolean hasChildren(LayoutNode node);

    public int getDepth(LayoutNode node);

    /**
     * Get the children of this node
     *
     * @param node Get children of this node
     */
    public List getChildren(LayoutNode node);

    /**
     * Get the nodes of this layout node
     *
     * @param node Get nodes of this node
     */
    public NodeChain getNodes(LayoutNode node);

    /**
     * Get bounds of this layout node in window coordinates.
     *
     * @param node Get bounds of this layout node
     */
    public Rect getBoundsInWindow(LayoutNode node);

    /**
     * Merge the child into the parent
     */
    public void mergeChildren(SemanticsConfiguration parent, SemanticsConfiguration child);

}
