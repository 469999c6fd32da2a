/*
 * Lets a node resolve a LocalKey by searching its ancestors for the nearest reader that provides
 * it. read climbs parent links inside the node's own layout node, then moves to each enclosing
 * layout node starting from its tail, expanding delegating nodes along the way. The first reader
 * whose fallback() accepts the key supplies the value through l; if none does, the key's default
 * factory is invoked.
 */
package ui.locals;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.i4_2;

import nodes.Delegatable;
import nodes.InteractionType;
import nodes.LifecycleUtils;
import nodes.NodeList;
import nodes.ScreenKt;

import util.fold.EventBus;

import vectors.ColorRecommendationsStep;

public interface ModifierLocalReader extends ModifierLocalReadable, Delegatable {
    /**
     * Defaults to UnsetLocal, whose h is always false, so an implementer provides no keys unless
     * it overrides this.
     */
    default i4_2 fallback() {
        return UnsetLocal.INSTANCE;
    }

    @Override
    default Object read(LocalKey local) {
        // Implementers must also be EventBus nodes; any other class fails this cast with
        // ClassCastException.
        EventBus eventBus = (EventBus) this;
        if (!eventBus.getNode().isAttached()) {
            Preconditions.error("ModifierLocal accessed from an unattached node");
        }
        if (!eventBus.getNode().isAttached()) {
            Preconditions.fail("visitAncestors called on an unattached node");
        }
        EventBus parent = eventBus.getNode().getParent$ui_release();
        ScreenKt layoutNode = LifecycleUtils.layoutNodeOf(this);
        while (layoutNode != null) {
            // A layout node whose head lacks bit 32 in its aggregate set is skipped whole, going
            // straight to its parent.
            if ((layoutNode.nodes.head.getAggregateChildKindSet$ui_release() & 32) != 0) {
                while (parent != null) {
                    if ((parent.getKindSet$ui_release() & 32) != 0) {
                        ColorRecommendationsStep norvaTraStep = null;
                        EventBus current = parent;
                        while (current != null) {
                            if (current instanceof ModifierLocalReader) {
                                ModifierLocalReader reader = (ModifierLocalReader) current;
                                if (reader.fallback().h(local)) {
                                    return reader.fallback().l(local);
                                }
                            } else if ((current.getKindSet$ui_release() & 32) != 0 && (current instanceof InteractionType)) {
                                // Same expansion as in collectMatchingNodes: a single delegate
                                // with bit 32 is examined in place, several are queued on a stack
                                // created on first need.
                                EventBus eventBus2 = ((InteractionType) current).delegate;
                                int i = 0;
                                while (eventBus2 != null) {
                                    if ((eventBus2.getKindSet$ui_release() & 32) != 0) {
                                        i++;
                                        if (i == 1) {
                                            current = eventBus2;
                                        } else {
                                            if (norvaTraStep == null) {
                                                norvaTraStep = new ColorRecommendationsStep(new EventBus[16]);
                                            }
                                            if (current != null) {
                                                norvaTraStep.add(current);
                                                current = null;
                                            }
                                            norvaTraStep.add(eventBus2);
                                        }
                                    }
                                    eventBus2 = eventBus2.getChild$ui_release();
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            current = LifecycleUtils.pop(norvaTraStep);
                        }
                    }
                    parent = parent.getParent$ui_release();
                }
            }
            // Example: with no provider in the current layout node, the search resumes at the tail
            // of the parent's node list and climbs from there, ending when getParent returns null.
            layoutNode = layoutNode.getParent();
            EventBus nextParent = null;
            if (layoutNode != null) {
                NodeList nodeList = layoutNode.nodes;
                if (nodeList != null) {
                    nextParent = nodeList.tail;
                }
            }
            parent = nextParent;
        }
        // Reached only after every enclosing layout node was searched without finding a provider.
        return ((y40.a_2) local.defaultFactory).invoke();
    }
}
