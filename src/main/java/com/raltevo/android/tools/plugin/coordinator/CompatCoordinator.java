/*
 * Chooses which accessor and version generation the tooling uses and stores the result in a
 * volatile static field. Until initialize has run, getSelection returns only the unknown
 * selection. The first initialize call fixes the outcome, even when that outcome is unknown. When
 * a version is given, the choice follows two version thresholds. When none is given, three things
 * decide: whether the compat class is present, a support flag, and a reflective probe of the node
 * API.
 */
package com.raltevo.android.tools.plugin.coordinator;

import android.annotation.SuppressLint;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.configuration.Version;
import com.soltefen.mobile.utils.NonNull;
import com.soltefen.mobile.utils.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.Collection;

import androidx.compose.ui.node.LayoutNode;

import com.raltevo.android.tools.plugin.accessors.factory.CompatAccessorFactory;
import com.raltevo.android.tools.plugin.utils.ReflectiveClassLookup;
import com.raltevo.compat.accessor.LayoutNodeAccessor;

/**
 * Selects the accessor matching the running Compose version and caches the resulting
 * [com.raltevo.android.tools.plugin.coordinator.CompatSelection].
 *
 */
public final class CompatCoordinator {

    private static final Logger LOG = LogFactory.getLogger(CompatCoordinator.class);
    /**
     * Null until initialize runs; after that, later initialize calls return this value instead of
     * choosing again.
     */
    private static volatile CompatSelection cachedSelection;
    private static final String STABLE_15X_VERSION = "1.5.3";
    private static final String STABLE_110X_VERSION = "1.10.0";
    private static final Version VERSION_15X  = new Version(STABLE_15X_VERSION);
    private static final Version VERSION_110X = new Version(STABLE_110X_VERSION);


    /**
     * Reads the cache without choosing anything, so before initialize this returns the shared
     * unknown selection.
     */
    public static CompatSelection getSelection() {
        CompatSelection cached = cachedSelection;
        if (cached != null) {
            return cached;
        }
        return CompatSelection.unknown();
    }

    /**
     * A non-null version always decides the outcome. Without one, the fallback runs only when the
     * compat class can be found; otherwise the result is unknown.
     */
    private static CompatSelection selectForVersion(Version version) {
        if (version != null) {
            return buildForVersion(version);
        }

        if (ReflectiveClassLookup.findCompatClass() != null) {
            return buildFallback();
        }

        return CompatSelection.unknown();
    }


    public static CompatSelection initialize(Version version) {
        CompatSelection cached = cachedSelection;
        if (cached != null) {
            return cached;
        }

        CompatSelection newSelection = selectForVersion(version);
        // Stored even when it is the unknown selection, so a later initialize call with a version
        // cannot replace it.
        cachedSelection = newSelection;
        return newSelection;
    }

    // --- Selection Builders ---

    private static CompatSelection buildForVersion(@NonNull Version version) {
        CompatSelection.VersionGeneration generation;
        LayoutNodeAccessor accessor;
        boolean supportsTree;

        // picks the generation matching the version
        if (version.compareTo(VERSION_110X) >= 0) {
            // should use compat access
            generation = CompatSelection.VersionGeneration.STABLE_110X_NEWER;
            // A version at or above 1.10.0 (for example exactly 1.10.0) requests the compat class
            // and assumes tree support without probing.
            accessor = CompatAccessorFactory.getAccessor(true);
            supportsTree = true;
        } else {
            // Below 1.10.0, tree support starts from the 1.5.3 threshold: a version equal to 1.5.3
            // gives STABLE_15x_19x with tree support, while anything lower gives LEGACY.
            supportsTree = version.compareTo(VERSION_15X) >=0;
            generation = supportsTree? CompatSelection.VersionGeneration.STABLE_15x_19x
                    : CompatSelection.VersionGeneration.LEGACY;
            if (!supportsTree) {
                // Only the legacy branch runs the reflective probe. If the probe succeeds, tree
                // support becomes true but the generation stays LEGACY.
                supportsTree = hasStableNodeApi();
            }
            accessor = CompatAccessorFactory.getAccessor(false);
        }
        // The raw version string becomes versionName, so selections built here carry the reported
        // version rather than the generation label.
        return new CompatSelection(version.getRawVersion(), generation, accessor, supportsTree);
    }

    /** Fallback path used when version metadata is missing but the compat class is present. */
    private static CompatSelection buildFallback() {

        // A null flag counts as false here, the same as an explicit false.
        if (Boolean.TRUE.equals(ReflectiveClassLookup.findSupportFlag())) {
            LayoutNodeAccessor accessor = CompatAccessorFactory.getAccessor(true);
            // With the flag set, the newest generation is chosen without probing, and versionName
            // falls back to that generation's label.
            return new CompatSelection(CompatSelection.VersionGeneration.STABLE_110X_NEWER, accessor,true);
        }

        LayoutNodeAccessor accessor = CompatAccessorFactory.getAccessor(false);
        boolean canUseTreeApis = hasStableNodeApi();
        CompatSelection.VersionGeneration generation = canUseTreeApis ?
                CompatSelection.VersionGeneration.STABLE_15x_19x :
                CompatSelection.VersionGeneration.LEGACY;

        return new CompatSelection(generation, accessor, canUseTreeApis);
    }

    /**
     * Runs its checks in a fixed order and logs and returns false at the first one that fails. The
     * order is: three class lookups; a non-empty method collection from ReflectionUtils for the
     * second and third classes; a fourth class lookup; and finally a LayoutNode field whose type
     * is the first class.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private static boolean hasStableNodeApi() {

        Class<?> nodeObj = ReflectiveClassLookup.findFourArgClass();
        if (nodeObj == null) {
            LOG.log('e', "Failed Fetching Node Object!");
            return false;
        }

        Class<?> sNodeObj = ReflectiveClassLookup.findFiveArgClass();
        if (sNodeObj == null) {
            LOG.log('e', "Failed Fetching S-Node Object!");
            return false;
        }

        Class<?> psReceiverObj = ReflectiveClassLookup.findSevenArgClass();
        if (psReceiverObj == null) {
            LOG.log('e', "Failed Fetching S-Property-Receiver Object!");
            return false;
        }

        Collection<Object> sNodeMthds = ReflectionUtils.getInstance().getMethodsByParamsFromObject(sNodeObj, psReceiverObj);
        if (sNodeMthds == null || sNodeMthds.isEmpty()) {
            LOG.log('e', "No S-Node required functionality found");
            return false;
        }

        Class<?> delegtObj = ReflectiveClassLookup.findSixArgClass();
        if (delegtObj == null) {
            LOG.log('e', "Failed Fetching Delegating Object!");
            return false;
        }

        // look for a field of the node type in the layout node class
        Field[] nodeProps = LayoutNode.class.getDeclaredFields();
        // Only fields declared on LayoutNode itself are checked, and the type must equal nodeObj
        // exactly. Inherited fields and subtypes do not match.
        for (Field f : nodeProps) {
            if (f.getType().equals(nodeObj)) return true;
        }

        LOG.log('e', "Failed detecting nodes Field in L-Node class!");
        return false;
    }
}
