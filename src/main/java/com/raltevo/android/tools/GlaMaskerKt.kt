/*
 * Compose modifiers that store a MaskingFlagsData value under the MaskingFlags.getMaskingFlags()
 * key in a node's semantics, without merging descendants, so any code reading that key sees the
 * sensitivity, touch mode and analytics choice.
 */
package com.raltevo.android.tools

import com.soltefen.mobile.VisibilityFlags
import com.raltevo.android.tools.utilities.MaskingFlags
import com.raltevo.android.tools.utilities.MaskingFlagsData
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

fun Modifier.setAsSensitive(
    isSensitive: Boolean = true,
    touchMode: VisibilityFlags.TouchMode = VisibilityFlags.TouchMode.DISPLAY,
    omitAnalytics: Boolean = false,
): Modifier = semantics(false) {
    set(MaskingFlags.getMaskingFlags(), MaskingFlagsData(isSensitive, touchMode, omitAnalytics))
}

/**
 * The body is identical to setAsSensitive; only the isSensitive default differs, so calling this
 * with true still marks the node sensitive.
 */
fun Modifier.disableSensitivity(
    isSensitive: Boolean = false,
    touchMode: VisibilityFlags.TouchMode = VisibilityFlags.TouchMode.DISPLAY,
    omitAnalytics: Boolean = false,
): Modifier = semantics(false) {
    set(MaskingFlags.getMaskingFlags(), MaskingFlagsData(isSensitive, touchMode, omitAnalytics))
}
