/*
 * Bundles one coordinator decision into final fields: version name, generation, accessor and
 * tree-support flag. isNewer110x is derived from the generation in the constructor. A single
 * shared instance stands for the unknown result and is recognised by identity rather than by its
 * fields.
 */
package com.raltevo.android.tools.plugin.coordinator;

import com.raltevo.android.tools.plugin.accessors.factory.CompatAccessorFactory;
import com.raltevo.compat.accessor.LayoutNodeAccessor;

/**
 * Represents the final selection coordinated for the compat operations.
 * Holds the version information, the accessor and whether tree traversal is supported.
 */
public final class CompatSelection {

    /**
     * Uses the factory's no-op accessor and no tree support. Because it reads a factory field,
     * loading this class also initializes the factory class.
     */
    private static final CompatSelection UNKNOWN_SELECTION = new CompatSelection(
            VersionGeneration.UNKNOWN,
            CompatAccessorFactory.NOOP_ACCESSOR,
            false);

    public final String versionName;
    public final VersionGeneration generation;
    public final LayoutNodeAccessor accessor;
    public final boolean supportsTree;
    public final boolean isNewer110x;

    /**
     * Uses the generation's label as versionName, so STABLE_15x_19x yields the name "1.5.x -
     * 1.9.x".
     */
    public CompatSelection(VersionGeneration generation, LayoutNodeAccessor accessor, boolean supportsTree) {
        this(generation.label, generation, accessor, supportsTree);
    }


    public static CompatSelection unknown() {
        return UNKNOWN_SELECTION;
    }


    /**
     * Compares by reference, so a separately built selection with generation UNKNOWN is not
     * reported as unknown.
     */
    public static boolean isUnknown(CompatSelection selection) {
        return selection == UNKNOWN_SELECTION;
    }


    public CompatSelection(String versionName,
                           VersionGeneration generation,
                           LayoutNodeAccessor accessor,
                           boolean supportsTree) {
        this.versionName = versionName;
        this.generation = generation;
        this.accessor = accessor;
        this.supportsTree = supportsTree;
        this.isNewer110x = (generation == VersionGeneration.STABLE_110X_NEWER);
    }


    public enum VersionGeneration {
        LEGACY("Below 1.4.x or lower"),
        STABLE_15x_19x("1.5.x - 1.9.x"),
        STABLE_110X_NEWER("1.1x.x or higher"),
        UNKNOWN("UNKNOWN");

        public final String label;

        VersionGeneration(String label) {
            this.label = label;
        }
    }
}
