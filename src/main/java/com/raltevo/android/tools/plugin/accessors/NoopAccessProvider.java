/*
 * Provides an accessor whose facades answer every query with a fixed placeholder instead of
 * reading Compose internals. Both facades are static singletons shared by all provider instances.
 * Each facade builds its placeholder objects lazily on first use and then returns that same object
 * whatever argument is passed. Layout queries report zero-size bounds, depth 0 and no children.
 * Node queries report a kind set of 0 and one reusable node for child, parent, head, tail and
 * delegate.
 */
package com.raltevo.android.tools.plugin.accessors;

import android.annotation.SuppressLint;

import androidx.compose.ui.geometry.Rect;

import com.raltevo.compat.accessor.LayoutNodeAccessor;
import com.raltevo.compat.facades.NodeLayoutFacade;
import com.raltevo.compat.facades.NodeTreeFacade;

import java.util.Collections;
import java.util.List;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.semantics.SemanticsConfiguration;

/**
 * A no-op implementation of [com.raltevo.compat.accessor.LayoutNodeAccessor] that provides non-functional,
 * safe-default facades. Used as a fallback when the compat accessor class cannot be found or instantiated.
 *
 */
public class NoopAccessProvider implements LayoutNodeAccessor {

    /**
     * Held statically, so every provider returns these same two facades together with the
     * placeholders they have cached.
     */
    private static final EmptyLayoutFacade emptyLayout = new EmptyLayoutFacade();
    private static final EmptyNodeFacade emptyNode = new EmptyNodeFacade();

    @Override
    public NodeLayoutFacade layout() {
        return emptyLayout;
    }

    @Override
    public NodeTreeFacade node() {
        return emptyNode;
    }

    public static final class EmptyNodeFacade implements NodeTreeFacade {

        /**
         * Null until the first call to obtainDefaultNode, and kept for all later calls.
         */
        private Modifier.Node defaultNode;

        private EmptyNodeFacade() {}

        /**
         * Builds an anonymous node whose density and layout-direction callbacks do nothing and
         * stores it. Later calls return that stored node, so getChild, getParent, getHead, getTail
         * and getNodeDelegate all return this one object whatever they are given.
         */
        private Modifier.Node obtainDefaultNode() {
            if (defaultNode == null) {
                defaultNode = new Modifier.Node() {
                    @Override public void onDensityChange() {}
                    @Override public void onLayoutDirectionChange() {}
                };
            }
            return defaultNode;
        }


        @Override
        public int getAggregatedChildKindSet(Modifier.Node node) {
            return 0;
        }

        @Override
        public Modifier.Node getChild(Modifier.Node node) { return obtainDefaultNode(); }

        @Override
        public Modifier.Node getTail(NodeChain modifierNodes) {
            return obtainDefaultNode();
        }

        @Override
        public Modifier.Node getHead(NodeChain modifierNodes) {
            return obtainDefaultNode();
        }

        @Override
        public Modifier.Node getNodeDelegate(DelegatingNode delegatableNode) {
            return obtainDefaultNode();
        }

        @Override
        public Modifier.Node getParent(Modifier.Node node) {
            return obtainDefaultNode();
        }

        @Override
        public int getKindSet(Modifier.Node node) {
            return 0;
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    public static final class EmptyLayoutFacade implements NodeLayoutFacade {

        /**
         * Both placeholders start null and are filled on first request by the helpers below.
         */
        private Rect bounds;
        private NodeChain nodes;

        private EmptyLayoutFacade() {}

        /**
         * Created once with a fresh layout node and returned for every layout node passed in, never
         * one derived from the argument.
         */
        private NodeChain defaultNodes() {
            if (nodes == null) {
                nodes = new NodeChain(new LayoutNode());
            }
            return nodes;
        }

        /**
         * Builds one zero-size rectangle at the origin on the first call and reuses it, so
         * getBoundsInWindow returns the same object for every layout node.
         */
        private Rect defaultBounds() {
            if (bounds == null) {
                bounds = new Rect(0,0,0,0);
            }
            return bounds;
        }


        @Override
        public Rect getBoundsInWindow(LayoutNode layoutNode) { // not supported
            return defaultBounds();
        }

        @Override
        public List<LayoutNode> getChildren(LayoutNode layoutNode) { // not supported
            return Collections.emptyList();
        }

        @Override
        public NodeChain getNodes(LayoutNode layoutNode) {
            return defaultNodes();
        }

        /**
         * Depth is 0 for every layout node, whatever is passed in.
         */
        @Override
        public int getDepth(LayoutNode layoutNode) {
            return 0;
        }

        @Override
        public void mergeChildren(SemanticsConfiguration nodes, SemanticsConfiguration children) {
            // no-op
        }

        /**
         * Goes through getChildren, which returns an empty list here, so this is false for every
         * layout node.
         */
        @Override
        public boolean hasChildren(LayoutNode layoutNode) {
            return !getChildren(layoutNode).isEmpty();
        }
    }

}
