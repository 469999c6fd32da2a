package com.raltevo.android.tools.masking.semantics.modifiers.nodes;

import android.annotation.SuppressLint;

import com.raltevo.android.tools.masking.semantics.modifiers.ModifierExtractor;
import com.raltevo.compat.accessor.LayoutNodeAccessor;
import com.raltevo.compat.facades.NodeLayoutFacade;
import com.raltevo.compat.facades.NodeTreeFacade;

import java.util.ArrayList;
import java.util.List;

import m3.d2_2;
import m3.h1_2;
import m3.i0_2;
import m3.n_2;

import util.fold.q_2;

import u3.k_2;

/**
 * Gathers configuration by walking the modifier node chain and applying every d2_2 node whose kind
 * set matches the requested kind mask.
 */
public final class ModifierNodeExtractor extends ModifierExtractor {

    private final NodeLayoutFacade layoutFacade;
    private final NodeTreeFacade nodeFacade;

    public ModifierNodeExtractor(LayoutNodeAccessor accessor) {
        layoutFacade = accessor.layout();
        nodeFacade = accessor.node();
    }

    
    @SuppressLint("UnsafeOptInUsageError")
    private k_2 collectFromTail(int kind, i0_2 key) {
        k_2 result = new k_2();
        h1_2 node = layoutFacade.getNodes(key);
        if (!hasAggregatedKind(kind, node)) {
            return null;
        }

        q_2 tail = nodeFacade.getTail(node);
        while (tail != null) {
            if (matchesKind(tail, kind)) {
                collect(kind, tail, result);
            }
            tail = parentOf(tail);
        }
        return result;
    }

    /**
     * Same as collectFromTail, but it walks from head to child.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private k_2 collectFromHead(int kind, i0_2 key) {
        k_2 result = new k_2();
        h1_2 node = layoutFacade.getNodes(key);
        if (!hasAggregatedKind(kind, node)) {
            return null;
        }

        q_2 head = nodeFacade.getHead(node);
        while (head != null) {
            if (matchesKind(head, kind)) {
                collect(kind, head, result);
            }
            head = childOf(head);
        }
        return result;
    }

    /**
     * Iterative walk into delegating nodes. A single matching delegate is followed directly.
     * Several are pushed onto delegates and popped last-first, so they are applied in reverse
     * chain order.
     */
    private void collect(int kind, q_2 element, k_2 result) {
        List<q_2> delegates = null;
        while (true) {
            if (element instanceof d2_2) {
                applyTo((d2_2) element, result);
            }
            else if (matchesKind(element,kind) && element instanceof n_2) {
                int count = 0;
                q_2 entry = delegateOf((n_2) element);
                while (entry != null) {
                    if (matchesKind(entry, kind)) {
                        // The first match is held in element. A second match moves the held one
                        // onto the list, so no delegate is lost.
                        if (++count == 1) {
                            element = entry;
                        } else {
                            if (delegates == null) {
                                delegates = new ArrayList<>();
                            }
                            if (element != null) {
                                delegates.add(element);
                                element = null;
                            }
                            delegates.add(entry);
                        }
                    }
                    entry = childOf(entry);
                }
                // Exactly one matching delegate: process it in place without using the list.
                if (count == 1) {
                    continue;
                }

            }

            // Resume with the most recently pushed delegate. An empty or absent list ends the
            // walk.
            element = popLast(delegates);
            if (element == null) {
                break;
            }
        }
    }

    @Override
    public int getKind() {
        return NODE_KIND;
    }

    @Override
    public k_2 extract(i0_2 key) {
        // The kind mask 8 is tested by bitwise AND against each node's kind set.
        return collectFromTail(8, key);
    }

    private static void applyTo(d2_2 marker, k_2 result) {
        if (result.w0) {
            result.w0 = true;
        }
        // Each marker writes into the shared result, so later markers can overwrite earlier
        // values.
        marker.Z(result);
    }

    private q_2 delegateOf(n_2 element) {
        return nodeFacade.getNodeDelegate(element);
    }
    private q_2 childOf(q_2 element) {
        return nodeFacade.getChild(element);
    }
    private q_2 parentOf(q_2 element) {
        return nodeFacade.getParent(element);
    }
    private boolean matchesKind(q_2 element, int kind) {
        return intersects(nodeFacade.getKindSet(element), kind);
    }
    /**
     * True when any bit is shared. For example, 8 & 12 = 8 is true and 8 & 4 = 0 is false.
     */
    private static boolean intersects(int lhs, int rhs) {
        return (lhs & rhs) != 0;
    }

    private int aggregatedKindsOf(q_2 node) {
        return nodeFacade.getAggregatedChildKindSet(node);
    }
    /**
     * Checks the head's aggregated child kinds so chains without a matching node are skipped
     * before walking.
     */
    private boolean hasAggregatedKind(int kind, h1_2 node) {
        q_2 head = nodeFacade.getHead(node);
        if (head == null) {
            return false;
        }
        return intersects(aggregatedKindsOf(head), kind);
    }
    private q_2 popLast(List<q_2> list) {
        return list != null && !list.isEmpty() ? list.remove(list.size() - 1) : null;
    }
}
