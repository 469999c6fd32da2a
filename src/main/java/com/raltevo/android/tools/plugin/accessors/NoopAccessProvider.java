package com.raltevo.android.tools.plugin.accessors;

import android.annotation.SuppressLint;

import androidx.compose.ui.geometry.Rect;

import com.raltevo.compat.accessor.LayoutNodeAccessor;
import com.raltevo.compat.facades.NodeLayoutFacade;
import com.raltevo.compat.facades.NodeTreeFacade;

import java.util.Collections;
import java.util.List;

import m3.h1_2;
import m3.i0_2;
import m3.n_2;

import util.fold.q_2;

import u3.k_2;

/**
 * A no-op implementation of [com.raltevo.compat.accessor.LayoutNodeAccessor] that provides non-functional,
 * safe-default facades. Used as a fallback when the compat accessor class cannot be found or instantiated.
 *
 */
public class NoopAccessProvider implements LayoutNodeAccessor {

    /**
     * Every provider shares these two facades, along with the defaults they build lazily.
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

        private q_2 defaultNode;

        private EmptyNodeFacade() {}

        /**
         * Built on first use, then reused. Every lookup below returns this one placeholder node,
         * so none of them ever returns null.
         */
        private q_2 obtainDefaultNode() {
            if (defaultNode == null) {
                defaultNode = new q_2() {
                    @Override public void onDensityChange() {}
                    @Override public void onLayoutDirectionChange() {}
                };
            }
            return defaultNode;
        }


        /**
         * Always 0, whatever node is passed.
         */
        @Override
        public int getAggregatedChildKindSet(q_2 node) {
            return 0;
        }

        @Override
        public q_2 getChild(q_2 node) { return obtainDefaultNode(); }

        @Override
        public q_2 getTail(h1_2 modifierNodes) {
            return obtainDefaultNode();
        }

        @Override
        public q_2 getHead(h1_2 modifierNodes) {
            return obtainDefaultNode();
        }

        @Override
        public q_2 getNodeDelegate(n_2 delegatableNode) {
            return obtainDefaultNode();
        }

        @Override
        public q_2 getParent(q_2 node) {
            return obtainDefaultNode();
        }

        @Override
        public int getKindSet(q_2 node) {
            return 0;
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    public static final class EmptyLayoutFacade implements NodeLayoutFacade {

        private Rect bounds;
        private h1_2 nodes;

        private EmptyLayoutFacade() {}

        /**
         * Created once with a fresh i0_2(3) and returned for every layout node passed in, never
         * one derived from the argument.
         */
        private h1_2 defaultNodes() {
            if (nodes == null) {
                nodes = new h1_2(new i0_2(3));
            }
            return nodes;
        }

        /**
         * A zero-size rectangle at the origin, created once and shared across all calls.
         */
        private Rect defaultBounds() {
            if (bounds == null) {
                bounds = new Rect(0,0,0,0);
            }
            return bounds;
        }


        @Override
        public Rect getBoundsInWindow(i0_2 layoutNode) { // not supported
            return defaultBounds();
        }

        @Override
        public List<i0_2> getChildren(i0_2 layoutNode) { // not supported
            return Collections.emptyList();
        }

        @Override
        public h1_2 getNodes(i0_2 layoutNode) {
            return defaultNodes();
        }

        @Override
        public int getDepth(i0_2 layoutNode) {
            return 0;
        }

        /**
         * Leaves both arguments unchanged.
         */
        @Override
        public void mergeChildren(k_2 nodes, k_2 children) {
            // no-op
        }

        /**
         * getChildren is always empty here, so this always returns false.
         */
        @Override
        public boolean hasChildren(i0_2 layoutNode) {
            return !getChildren(layoutNode).isEmpty();
        }
    }

}
