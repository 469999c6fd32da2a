package com.raltevo.android.tools.plugin.accessors.compats;

import android.annotation.SuppressLint;

import com.raltevo.compat.facades.NodeTreeFacade;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.NodeChain;

/**
 * The Accessor Implementation Logic that deals with C-Node related access calls.
 */

@SuppressLint("UnsafeOptInUsageError")
public class NodeCompat implements NodeTreeFacade {

    @Override
    public int getAggregatedChildKindSet(Modifier.Node node) {
        return node.getAggregateChildKindSet$ui_release();
    }

    @Override
    public Modifier.Node getChild(Modifier.Node node) {
        return node.getChild$ui_release();
    }

    /**
     * The tail and the head are read from the node chain.
     */
    @Override
    public Modifier.Node getTail(NodeChain modifierNodes) {
        return modifierNodes.getTail$ui_release();
    }

    @Override
    public Modifier.Node getHead(NodeChain modifierNodes) {
        return modifierNodes.getHead$ui_release();
    }

    /**
     * Returns the node the delegating node delegates to.
     */
    @Override
    public Modifier.Node getNodeDelegate(DelegatingNode delegatableNode) {
        return delegatableNode.getDelegate$ui_release();
    }

    /**
     * Each call delegates straight to the node's own accessor.
     */
    @Override
    public Modifier.Node getParent(Modifier.Node node) {
        return node.getParent$ui_release();
    }

    @Override
    public int getKindSet(Modifier.Node node) {
        return node.getKindSet$ui_release();
    }

}
