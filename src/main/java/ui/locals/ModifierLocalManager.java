/*
 * Finds the nodes that read a given LocalKey and queues deferred invalidation for an owner.
 * collectMatchingNodes walks a node's subtree depth-first with an explicit stack, expands
 * delegating nodes, and adds each matching listener-backed CompatNode to a set supplied by the
 * caller. scheduleInvalidation queues one OutOfFrameCallback on the owner, guarded by isScheduled.
 */
package ui.locals;

import app.codec.OutOfFrameCallback;

import checks.Preconditions;

import java.util.HashSet;

import lists.ColorVisualizerState;

import nodes.CompatNode;
import nodes.InteractionType;
import nodes.LifecycleUtils;
import nodes.ScreenKt;

import util.fold.EventBus;

import vectors.ColorRecommendationsStep;

public final class ModifierLocalManager {
    /**
     * Once true, scheduleInvalidation returns without queuing; queuing resumes only after
     * something sets it back to false.
     */
    public boolean isScheduled;
    public final n3.s_2 owner;
    /**
     * Each buffer starts on a 16-slot backing array of its element type.
     */
    public final ColorRecommendationsStep providerNodes = new ColorRecommendationsStep(new CompatNode[16]);
    public final ColorRecommendationsStep consumers = new ColorRecommendationsStep(new LocalKey[16]);
    public final ColorRecommendationsStep layoutNodes = new ColorRecommendationsStep(new ScreenKt[16]);
    public final ColorRecommendationsStep staleConsumers = new ColorRecommendationsStep(new LocalKey[16]);

    public ModifierLocalManager(n3.s_2 composeView) {
        this.owner = composeView;
    }

    /**
     * Requires an attached node; results go into a HashSet, so a node matched more than once is
     * kept once.
     */
    public static void collectMatchingNodes(EventBus eventBus, LocalKey local, HashSet hashSet) {
        if (!eventBus.getNode().isAttached()) {
            Preconditions.fail("visitSubtreeIf called on an unattached node");
        }
        // Stack of nodes still to visit: the node's direct child, or its children pushed through
        // LifecycleUtils when it has no child.
        ColorRecommendationsStep norvaTraStep = new ColorRecommendationsStep(new EventBus[16]);
        EventBus child$ui_release2 = eventBus.getNode().getChild$ui_release();
        if (child$ui_release2 == null) {
            LifecycleUtils.pushChildren(norvaTraStep, eventBus.getNode());
        } else {
            norvaTraStep.add(child$ui_release2);
        }
        subtree:
        while (norvaTraStep.size != 0) {
            // Removing the last element makes the walk depth-first.
            EventBus eventBus2 = (EventBus) norvaTraStep.removeAt(norvaTraStep.size - 1);
            // When bit 32 is clear in this node's aggregate set, the chain scan is skipped and
            // only its children are pushed.
            if ((eventBus2.getAggregateChildKindSet$ui_release() & 32) != 0) {
                for (EventBus eventBus3 = eventBus2; eventBus3 != null; eventBus3 = eventBus3.getChild$ui_release()) {
                    if ((eventBus3.getKindSet$ui_release() & 32) != 0) {
                        // Second stack, created on first need, for a delegating node with more
                        // than one delegate carrying bit 32.
                        ColorRecommendationsStep norvaTraStep2 = null;
                        EventBus current = eventBus3;
                        while (current != null) {
                            if (current instanceof ModifierLocalReader) {
                                ModifierLocalReader modifierLocalReader = (ModifierLocalReader) current;
                                if (modifierLocalReader instanceof CompatNode) {
                                    CompatNode compatNode = (CompatNode) modifierLocalReader;
                                    // Only CompatNodes whose element is a ModifierLocalListener
                                    // and whose readLocals contain this key are collected.
                                    if ((compatNode.element instanceof ModifierLocalListener) && compatNode.readLocals.contains(local)) {
                                        hashSet.add(modifierLocalReader);
                                    }
                                }
                                // a node that provides the local hides it from its subtree
                                if (modifierLocalReader.fallback().h(local)) {
                                    continue subtree;
                                }
                            } else if ((current.getKindSet$ui_release() & 32) != 0 && (current instanceof InteractionType)) {
                                // Counts delegates carrying bit 32: a single one replaces current
                                // and is examined next; two or more all go onto the second stack,
                                // the first included. Example: delegates A, B, C with only A and C
                                // carrying the bit give i == 2 and a stack holding A then C.
                                EventBus eventBus4 = ((InteractionType) current).delegate;
                                int i = 0;
                                while (eventBus4 != null) {
                                    if ((eventBus4.getKindSet$ui_release() & 32) != 0) {
                                        i++;
                                        if (i == 1) {
                                            current = eventBus4;
                                        } else {
                                            if (norvaTraStep2 == null) {
                                                norvaTraStep2 = new ColorRecommendationsStep(new EventBus[16]);
                                            }
                                            if (current != null) {
                                                norvaTraStep2.add(current);
                                                current = null;
                                            }
                                            norvaTraStep2.add(eventBus4);
                                        }
                                    }
                                    eventBus4 = eventBus4.getChild$ui_release();
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Takes the next saved delegate through LifecycleUtils.pop, with
                            // norvaTraStep2 still null when nothing was saved.
                            current = LifecycleUtils.pop(norvaTraStep2);
                        }
                    }
                }
            }
            // Reached only when no reader on the chain provided the key, so the children are
            // queued for a deeper visit.
            LifecycleUtils.pushChildren(norvaTraStep, eventBus2);
        }
    }

    public final void scheduleInvalidation() {
        if (this.isScheduled) {
            return;
        }
        this.isScheduled = true;
        // indexOf is checked before adding, so the owner's L1 does not receive a second callback
        // equal to this one.
        app.codec.OutOfFrameCallback outOfFrameCallback = new app.codec.OutOfFrameCallback(15, this);
        ColorVisualizerState colorVisualizerState = this.owner.L1;
        if (colorVisualizerState.indexOf(outOfFrameCallback) < 0) {
            colorVisualizerState.add(outOfFrameCallback);
        }
    }
}
