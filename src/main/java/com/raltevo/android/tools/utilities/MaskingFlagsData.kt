/*
 * Holds the sensitivity, touch mode and analytics-omission values stored in a node's semantics.
 */
package com.raltevo.android.tools.utilities

import com.soltefen.mobile.VisibilityFlags

internal data class MaskingFlagsData(
    val isSensitive: Boolean,
    val touchMode: VisibilityFlags.TouchMode,
    val omitAnalytics: Boolean,
)
