package com.raltevo.android.tools.plugin.accessors.compats;

import android.annotation.SuppressLint;

import com.raltevo.compat.facades.NodeTreeFacade;

import m3.h1_2;
import m3.n_2;

import util.fold.q_2;

/**
 * The Accessor Implementation Logic that deals with C-Node related access calls.
 */

@SuppressLint("UnsafeOptInUsageError")
public class NodeCompat implements NodeTreeFacade {

    @Override
    public int getAggregatedChildKindSet(q_2 node) {
        return node.getAggregateChildKindSet$ui_release();
    }

    @Override
    public q_2 getChild(q_2 node) {
        return node.getChild$ui_release();
    }

    /**
     * The tail is read from e and the head from f. Keep this pairing when the field names change.
     */
    @Override
    public q_2 getTail(h1_2 modifierNodes) {
        return modifierNodes.e;
    }

    @Override
    public q_2 getHead(h1_2 modifierNodes) {
        return modifierNodes.f;
    }

    /**
     * Returns the node held in v0 of the delegate.
     */
    @Override
    public q_2 getNodeDelegate(n_2 delegatableNode) {
        return delegatableNode.v0;
    }

    /**
     * Each call delegates straight to the node's own accessor.
     */
    @Override
    public q_2 getParent(q_2 node) {
        return node.getParent$ui_release();
    }

    @Override
    public int getKindSet(q_2 node) {
        return node.getKindSet$ui_release();
    }

}
