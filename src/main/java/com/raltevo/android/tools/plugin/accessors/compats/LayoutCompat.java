package com.raltevo.android.tools.plugin.accessors.compats;

import android.annotation.SuppressLint;

import androidx.compose.ui.geometry.Rect;

import com.raltevo.compat.facades.NodeLayoutFacade;

import java.util.List;

import app.functions.x_2;

import m3.h1_2;
import m3.i0_2;

import u3.k_2;

@SuppressLint("UnsafeOptInUsageError")
public class LayoutCompat implements NodeLayoutFacade {

    @Override
    public Rect getBoundsInWindow(i0_2 layoutNode) {
        // Reads the same Y0 member that getNodes returns, so the bounds and the node chain come
        // from one object.
        return x_2.b(layoutNode.Y0.c);
    }

    @Override
    public List<i0_2> getChildren(i0_2 layoutNode) {
        return layoutNode.n();
    }

    @Override
    public int getDepth(i0_2 layoutNode) {
        // Read directly from the node, with nothing computed.
        return layoutNode.I0;
    }

    @Override
    public h1_2 getNodes(i0_2 layoutNode) {
        return layoutNode.Y0;
    }

    @Override
    public void mergeChildren(k_2 nodes, k_2 children) {
        nodes.k(children);
    }

    /**
     * Goes through getChildren, so it follows any change to how children are read.
     */
    @Override
    public boolean hasChildren(i0_2 layoutNode) {
        return !getChildren(layoutNode).isEmpty();
    }
}
