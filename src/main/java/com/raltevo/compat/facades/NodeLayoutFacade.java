package com.raltevo.compat.facades;

import androidx.compose.ui.geometry.Rect;

import java.util.List;

import m3.h1_2;
import m3.i0_2;

import u3.k_2;

/**
 * Queries on i0_2 layout nodes. getBoundsInWindow returns the Compose geometry Rect, not
 * android.graphics.Rect.
 */
public interface NodeLayoutFacade {
    public boolean hasChildren(i0_2 node);

    public int getDepth(i0_2 node);

    /**
     * Get the children of this node
     *
     * @param node Get children of this node
     */
    public List getChildren(i0_2 node);

    /**
     * Get the nodes of this layout node
     *
     * @param node Get nodes of this node
     */
    public h1_2 getNodes(i0_2 node);

    /**
     * Get bounds of this layout node in window coordinates.
     *
     * @param node Get bounds of this layout node
     */
    public Rect getBoundsInWindow(i0_2 node);

    /**
     * Merge the child into the parent
     */
    public void mergeChildren(k_2 parent, k_2 child);

}
