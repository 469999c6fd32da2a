package com.raltevo.android.tools.masking.semantics.modifiers.info;

import android.annotation.SuppressLint;

import com.raltevo.android.tools.masking.semantics.modifiers.ModifierExtractor;
import com.raltevo.compat.accessor.LayoutNodeAccessor;
import com.raltevo.compat.facades.NodeLayoutFacade;

import e2.e_2;

import java.util.List;

import app.functions.u0;

import k40.c0;

import m3.f2_2;
import m3.h1_2;
import m3.i0_2;
import m3.m1_2;
import m3.u1_2;

import util.fold.q_2;
import util.fold.r_2;

import u3.k_2;
import u3.l_2;

/**
 * Builds one configuration for a node by merging the configuration of every l_2 modifier in its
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
    public k_2 extract(i0_2 node) {
        k_2 unified = null;
        h1_2 jetpackNode = node.Y0;
        f2_2 untilNode = jetpackNode.e;

        e_2 modifierStack = jetpackNode.g;
        List modifiers;
        // With no modifier stack, the c0.u0 list is used in its place.
        if (modifierStack == null) {
            modifiers = c0.u0;
        } else {
            // Pair each modifier with the coordinator and layer block of its node
            e_2 result = new e_2(new u0[modifierStack.w0]);
            int i = 0;

            q_2 iterator = jetpackNode.f;
            // Walks the node chain from f up to, but not including, e. Index i assumes the chain
            // lists modifiers in the same order as modifierStack.
            while (iterator != null && iterator != untilNode) {
                m1_2 coordinator = iterator.getCoordinator$ui_release();
                if (coordinator == null) {
                    // Every node in the walked chain must have a coordinator.
                    throw new IllegalArgumentException("getModifierInfo called on node with no coordinator");
                } else {
                    u1_2 layerBlock = coordinator.c1;
                    // With no layer block of its own, the last node before e uses the layer block
                    // from c. This holds only when its coordinator differs from its child's.
                    if (layerBlock == null) {
                        q_2 innerChild = iterator.getChild$ui_release();
                        if (innerChild == untilNode
                                && iterator.getCoordinator$ui_release() != innerChild.getCoordinator$ui_release()) {
                            layerBlock = jetpackNode.c.c1;
                        }
                    }
                    result.b(new u0((r_2) modifierStack.u0[i], coordinator, layerBlock));
                    i++;
                    iterator = iterator.getChild$ui_release();
                }
            }
            modifiers = result.f();
        }

        // The first l_2 configuration becomes the base and later ones are merged into it in stack
        // order. Returns null when no modifier is an l_2.
        for (u0 entry : (List<u0>) modifiers) {
            r_2 mod = entry.a;
            if (mod instanceof l_2) {
                k_2 current = ((l_2) mod).h();
                if (unified == null) {
                    unified = current;
                }
                else {
                    layoutFacade.mergeChildren(unified, current);
                }
            }
        }
        return unified;
    }
}
