package com.raltevo.android.tools.masking.semantics.modifiers.info;

import android.annotation.SuppressLint;

import com.raltevo.android.tools.masking.semantics.modifiers.ModifierExtractor;
import com.raltevo.compat.accessor.LayoutNodeAccessor;
import com.raltevo.compat.facades.NodeLayoutFacade;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ModifierInfo;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsModifier;

import java.lang.reflect.Field;

import java.util.List;

import k40.c0;


/**
 * Builds one configuration for a node by merging the configuration of every semantics modifier in its
 * modifier stack.
 */
public final class ModifierInfoExtractor extends ModifierExtractor {

    private final NodeLayoutFacade layoutFacade;

    public ModifierInfoExtractor(LayoutNodeAccessor accessor) {
        layoutFacade = accessor.layout();
    }

    @Override
    public int getKind() {
        return INFO_KIND;
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public SemanticsConfiguration extract(LayoutNode node) {
        SemanticsConfiguration unified = null;
        NodeChain jetpackNode = node.getNodes$ui_release();
        Modifier.Node untilNode = jetpackNode.getTail$ui_release();

        MutableVector modifierStack = (MutableVector) privateField(jetpackNode, "current");
        List modifiers;
        // With no modifier stack, the c0.u0 list is used in its place.
        if (modifierStack == null) {
            modifiers = c0.u0;
        } else {
            // Pair each modifier with the coordinator and layer block of its node
            MutableVector<ModifierInfo> result = new MutableVector<>(new ModifierInfo[modifierStack.getSize()], 0);
            int i = 0;

            Modifier.Node iterator = jetpackNode.getHead$ui_release();
            // Walks the node chain from the head up to, but not including, the tail. Index i assumes the chain
            // lists modifiers in the same order as modifierStack.
            while (iterator != null && iterator != untilNode) {
                NodeCoordinator coordinator = iterator.getCoordinator$ui_release();
                if (coordinator == null) {
                    // Every node in the walked chain must have a coordinator.
                    throw new IllegalArgumentException("getModifierInfo called on node with no coordinator");
                } else {
                    Object layerBlock = privateField(coordinator, "layerBlock");
                    // With no layer block of its own, the last node before the tail uses the layer
                    // block of the inner coordinator. This holds only when its coordinator differs from its child's.
                    if (layerBlock == null) {
                        Modifier.Node innerChild = iterator.getChild$ui_release();
                        if (innerChild == untilNode
                                && iterator.getCoordinator$ui_release() != innerChild.getCoordinator$ui_release()) {
                            layerBlock = privateField(jetpackNode.getInnerCoordinator$ui_release(), "layerBlock");
                        }
                    }
                    result.add(new ModifierInfo((Modifier) modifierStack.getContent()[i], coordinator, layerBlock));
                    i++;
                    iterator = iterator.getChild$ui_release();
                }
            }
            modifiers = result.asMutableList();
        }

        // The first semantics configuration becomes the base and later ones are merged into it in stack
        // order. Returns null when no modifier is a semantics modifier.
        for (ModifierInfo entry : (List<ModifierInfo>) modifiers) {
            Modifier mod = entry.getModifier();
            if (mod instanceof SemanticsModifier) {
                SemanticsConfiguration current = ((SemanticsModifier) mod).getSemanticsConfiguration();
                if (unified == null) {
                    unified = current.copy();
                }
                else {
                    layoutFacade.mergeChildren(unified, current);
                }
            }
        }
        return unified;
    }
    /**
     * Reads a field Compose keeps private (the chain's current modifiers, a coordinator's layer
     * block) by its name in the node class or a superclass.
     */
    private static Object privateField(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no field " + name + " in " + owner.getClass());
    }
}
