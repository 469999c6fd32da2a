/*
 * Holds static methods that each return a Compose, navigation or compat type, a navigation facade
 * or a support flag. They differ only in parameter count, so ReflectiveClassLookup can choose one
 * by how many arguments it passes. None of the int parameters is read; they exist only to fix each
 * method's count.
 */
package com.raltevo.android.tools.plugin.utils;

import android.annotation.SuppressLint;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import com.raltevo.android.tools.navigation.facades.NavHostFacade;
import com.raltevo.android.tools.navigation.facades.NavHostFacade2;
import com.raltevo.android.tools.plugin.accessors.CompatAccessProvider;
import com.raltevo.compat.LayoutAccessorBase;

import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.SemanticsModifierNode;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.navigation.NavController;

class ReflectionTargets {

    // Calls every target once when the class is initialized.
    static {
        activityClass();
        viewClass(0);
        // null is not a NavController, so this returns null without building a facade.
        wrapAsFacade(null, 0);
        fourArgClass(0, 1, 2, 3);
        fiveArgClass(0, 1, 2, 3, 4);
        sixArgClass(0, 1, 2, 3, 4, 5);
        sevenArgClass(0, 1, 2, 3, 4, 5, 6);
        accessorClass(0, 1, 2, 3, 4, 5, 6, 7);
        compatClass(0, 1, 2, 3, 4, 5, 6, 7, 8);
        supportFlag(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
    }

    public ReflectionTargets() {}

    /**
     * Zero parameters, so this is the method chosen when the lookup passes no arguments.
     */
    public static Class<?> activityClass() {
        return ComponentActivity.class;
    }

    /**
     * The single int is not read; one argument is what selects this method and its Owner.class
     * result.
     */
    @SuppressLint("UnsafeOptInUsageError")
    public static Class<?> viewClass(int ownerPicker) {
        return Owner.class;
    }

    /**
     * The only two-parameter method; facadePicker is not read, and any Throwable from the type
     * check or the NavHostFacade2 constructor also ends in null.
     */
    public static NavHostFacade wrapAsFacade(Object navHostDirectly, int facadePicker) {
        try {
            if (navHostDirectly instanceof NavController) {
                return new NavHostFacade2(navHostDirectly);
            }
        } catch (Throwable ex) {
            // no-op
        }
        return null;
    }

    /**
     * Four unread ints select NodeChain.class.
     */
    public static Class<?> fourArgClass(int t1, int t2, int t3, int t4) {
        return NodeChain.class;
    }

    /**
     * Five unread ints select SemanticsModifierNode.class.
     */
    public static Class<?> fiveArgClass(int t1, int t2, int t3, int t4, int t5) {
        return SemanticsModifierNode.class;
    }

    /**
     * Six unread ints select DelegatingNode.class.
     */
    public static Class<?> sixArgClass(int t1, int t2, int t3, int t4, int t5, int t6) {
        return DelegatingNode.class;
    }

    /**
     * Seven unread ints select SemanticsPropertyReceiver.class.
     */
    public static Class<?> sevenArgClass(int t1, int t2, int t3, int t4, int t5, int t6, int t7) {
        return SemanticsPropertyReceiver.class;
    }

    /**
     * Eight unread ints select CompatAccessProvider.class.
     */
    public static Class<?> accessorClass(int t1, int t2, int t3, int t4, int t5, int t6, int t7, int t8) {
        return CompatAccessProvider.class;
    }

    /**
     * Nine unread ints select LayoutAccessorBase.class.
     */
    public static Class<?> compatClass(int l1, int l2, int l3, int l4, int l5, int l6, int l7, int l8, int l9) {
        return LayoutAccessorBase.class;
    }

    /**
     * Ten unread ints select this probe, which gives Boolean.TRUE or null and never false.
     */
    @SuppressLint("UnsafeOptInUsageError")
    public static Boolean supportFlag(int l1, int l2, int l3, int l4, int l5, int l6, int l7, int l8, int l9, int l10) {
        try {
            // Returning null instead of throwing keeps a failure here from breaking class
            // initialization.
            // The probe of app.pipeline.Helpers.canUseBoundsInWindow (a file left out of the build):
            // true when boundsInWindow takes a clip flag.
            LayoutCoordinatesKt.class.getMethod("boundsInWindow", LayoutCoordinates.class, boolean.class);
            // Reached only when getMethod finds the (LayoutCoordinates, boolean) overload; a
            // missing overload throws NoSuchMethodException, which the catch turns into null.
            return true;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
