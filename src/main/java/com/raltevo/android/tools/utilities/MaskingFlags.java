/*
 * Defines one Compose semantics property key that carries MaskingFlagsData under the name
 * "GlaMaskingFlags."
 */
package com.raltevo.android.tools.utilities;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class MaskingFlags {
    /**
     * The merge lambda returns parentValue, so when semantics merge, the parent's flags win over
     * the child's.
     */
    private static final SemanticsPropertyKey<MaskingFlagsData> maskingFlags = new SemanticsPropertyKey<>("GlaMaskingFlags", (parentValue, childValue) -> parentValue);

    public static final SemanticsPropertyKey<MaskingFlagsData> getMaskingFlags() {
        return MaskingFlags.maskingFlags;
    }
}
