package com.raltevo.compat.facades;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.NodeChain;

/**
 * Navigation over modifier node chains; kind sets come back as plain ints.
 */
public interface NodeTreeFacade {
    Modifier.Node getHead(NodeChain self);

    Modifier.Node getTail(NodeChain self);

    Modifier.Node getParent(Modifier.Node self);

    Modifier.Node getChild(Modifier.Node self);

    Modifier.Node getNodeDelegate(DelegatingNode self);

    int getAggregatedChildKindSet(Modifier.Node self);

    int getKindSet(Modifier.Node self);
}
