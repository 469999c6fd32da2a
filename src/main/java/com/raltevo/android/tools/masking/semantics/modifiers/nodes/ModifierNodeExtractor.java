/*
 * Builds a semantics configuration for a layout node by walking its modifier node chain and
 * applying every semantics modifier node whose kind set intersects a kind mask. extract uses mask
 * 8 and walks from the tail up through parents; collectFromHead does the same walk from the head
 * down through children. Before walking, the head's aggregated child kind set is checked, and a
 * chain with no matching kind returns null instead of an empty configuration. Chain navigation,
 * kind sets and delegates are all read through the accessor's node facade.
 */
package com.raltevo.android.tools.masking.semantics.modifiers.nodes;

import android.annotation.SuppressLint;

import com.raltevo.android.tools.masking.semantics.modifiers.ModifierExtractor;
import com.raltevo.compat.accessor.LayoutNodeAccessor;
import com.raltevo.compat.facades.NodeLayoutFacade;
import com.raltevo.compat.facades.NodeTreeFacade;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;

/**
 * Gathers configuration by walking the modifier node chain and applying every semantics node whose kind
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
    private SemanticsConfiguration collectFromTail(int kind, LayoutNode key) {
        SemanticsConfiguration result = new SemanticsConfiguration();
        NodeChain node = layoutFacade.getNodes(key);
        if (!hasAggregatedKind(kind, node)) {
            return null;
        }

        Modifier.Node tail = nodeFacade.getTail(node);
        while (tail != null) {
            if (matchesKind(tail, kind)) {
                collect(kind, tail, result);
            }
            tail = parentOf(tail);
        }
        return result;
    }

    @SuppressLint("UnsafeOptInUsageError")
    private SemanticsConfiguration collectFromHead(int kind, LayoutNode key) {
        SemanticsConfiguration result = new SemanticsConfiguration();
        NodeChain node = layoutFacade.getNodes(key);
        if (!hasAggregatedKind(kind, node)) {
            return null;
        }

        Modifier.Node head = nodeFacade.getHead(node);
        while (head != null) {
            if (matchesKind(head, kind)) {
                collect(kind, head, result);
            }
            head = childOf(head);
        }
        return result;
    }

    /**
     * Applies element if it is a semantics node; otherwise, if it is a matching delegating node,
     * it scans the delegate list. A single matching delegate replaces element, and the loop
     * continues with it. Two or more go onto the pending list, the first match included, and are
     * then popped last-first. For example, with matching delegates A, B and C the list becomes [A,
     * B, C], and C, B, A are processed in turn, each of them able to expand further.
     */
    private void collect(int kind, Modifier.Node element, SemanticsConfiguration result) {
        List<Modifier.Node> delegates = null;
        while (true) {
            if (element instanceof SemanticsModifierNode) {
                applyTo((SemanticsModifierNode) element, result);
            }
            else if (matchesKind(element,kind) && element instanceof DelegatingNode) {
                int count = 0;
                Modifier.Node entry = delegateOf((DelegatingNode) element);
                while (entry != null) {
                    if (matchesKind(entry, kind)) {
                        // Holding the first match in element means no list is allocated when only
                        // one delegate matches.
                        if (++count == 1) {
                            element = entry;
                        } else {
                            if (delegates == null) {
                                delegates = new ArrayList<>();
                            }
                            // element is non-null only at the second match, so the first match is
                            // moved into the list exactly once.
                            if (element != null) {
                                delegates.add(element);
                                element = null;
                            }
                            delegates.add(entry);
                        }
                    }
                    entry = childOf(entry);
                }
                if (count == 1) {
                    continue;
                }

            }

            // Reached after a semantics node, a non-delegating node, or zero or several matches;
            // the walk ends once no pending delegate remains.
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
    public SemanticsConfiguration extract(LayoutNode key) {
        return collectFromTail(8, key);
    }

    /**
     * A merging node sets the flag on the shared result before applying its own entries. The flag
     * is never cleared here, so one merging node marks the whole result.
     */
    private static void applyTo(SemanticsModifierNode marker, SemanticsConfiguration result) {
        if (marker.getShouldMergeDescendantSemantics()) {
            result.setMergingSemanticsOfDescendants(true);
        }
        marker.applySemantics(result);
    }

    private Modifier.Node delegateOf(DelegatingNode element) {
        return nodeFacade.getNodeDelegate(element);
    }
    private Modifier.Node childOf(Modifier.Node element) {
        return nodeFacade.getChild(element);
    }
    private Modifier.Node parentOf(Modifier.Node element) {
        return nodeFacade.getParent(element);
    }
    private boolean matchesKind(Modifier.Node element, int kind) {
        return intersects(nodeFacade.getKindSet(element), kind);
    }
    /**
     * Kind sets are bit masks: kind set 12 and mask 8 share bit 8 and match, while 4 and 8 share
     * none and do not.
     */
    private static boolean intersects(int lhs, int rhs) {
        return (lhs & rhs) != 0;
    }

    private int aggregatedKindsOf(Modifier.Node node) {
        return nodeFacade.getAggregatedChildKindSet(node);
    }
    /**
     * A chain with no head never matches. Otherwise the head's aggregated child kind set decides,
     * so a whole chain can be skipped with one test.
     */
    private boolean hasAggregatedKind(int kind, NodeChain node) {
        Modifier.Node head = nodeFacade.getHead(node);
        if (head == null) {
            return false;
        }
        return intersects(aggregatedKindsOf(head), kind);
    }
    /**
     * Removing from the end makes the pending list a stack. A null or empty list gives null, which
     * ends collect.
     */
    private Modifier.Node popLast(List<Modifier.Node> list) {
        return list != null && !list.isEmpty() ? list.remove(list.size() - 1) : null;
    }
}
