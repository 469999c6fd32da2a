/*
 * Picks which semantics extractor a caller gets. By default it is the modifier-info extractor; the
 * node-chain extractor is given only when the coordinator reports tree support and the caller asks
 * for nodes. The coordinator passed to setCoordinator supplies both the accessor the extractors
 * are built with and the compatibility flag. Until one is set, the unknown selection is used and
 * the flag is false. Both extractors are built lazily and then reused.
 */
package com.raltevo.android.tools.masking.semantics;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.raltevo.android.tools.masking.semantics.modifiers.ModifierExtractor;
import com.raltevo.android.tools.masking.semantics.modifiers.info.ModifierInfoExtractor;
import com.raltevo.android.tools.masking.semantics.modifiers.nodes.ModifierNodeExtractor;
import com.raltevo.android.tools.plugin.coordinator.CompatSelection;

public final class ExtractorSelector {

    private static final Logger LOG = LogFactory.getLogger(ExtractorSelector.class);

    private CompatSelection coordinator = CompatSelection.unknown();
    private ModifierExtractor infoExtractor;
    private ModifierExtractor nodeExtractor;
    private boolean compatible = false;

    /**
     * A null coordinator is ignored, so the previous selection and flag stay in place.
     */
    public void setCoordinator(CompatSelection coordinator) {
        if (coordinator == null) {
            return;
        }
        this.coordinator = coordinator;
        this.compatible = coordinator.supportsTree;
    }

    /**
     * The info extractor is built even when nodes are requested, so an incompatible version can
     * fall back to it. It keeps the accessor of whichever coordinator was set when it was first
     * created.
     */
    public ModifierExtractor getExtractor(boolean useNodes) {
        if (infoExtractor == null) {
            infoExtractor = new ModifierInfoExtractor(coordinator.accessor);
        }
        if (!compatible) {
            LOG.log('i', "Current plugin version is incompatible, reverting to default Extractor");
            return infoExtractor;
        }
        return useNodes ? getNodeExtractor() : infoExtractor;
    }

    private ModifierExtractor getNodeExtractor() {
        // instanceof is false for null, so this builds the node extractor on first use and reuses
        // it afterwards.
        if (!(nodeExtractor instanceof ModifierNodeExtractor)) {
            nodeExtractor = new ModifierNodeExtractor(coordinator.accessor);
        }
        return nodeExtractor;
    }
}
