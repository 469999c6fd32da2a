package com.raltevo.android.tools

import com.soltefen.mobile.VisibilityFlags
import com.raltevo.android.tools.utilities.MaskingFlags
import com.raltevo.android.tools.utilities.MaskingFlagsData
import util.fold.r_2
import u3.k_2
import u3.m

/**
 * Both extensions build the same MaskingFlagsData and differ only in the isSensitive default, so
 * passing isSensitive explicitly makes either behave like the other.
 */
fun r_2.setAsSensitive(
    isSensitive: Boolean = true,
    touchMode: VisibilityFlags.TouchMode = VisibilityFlags.TouchMode.DISPLAY,
    omitAnalytics: Boolean = false,
): r_2 = m.a(this, false) {
    (it as k_2).m(MaskingFlags.getMaskingFlags(), MaskingFlagsData(isSensitive, touchMode, omitAnalytics))
}

fun r_2.disableSensitivity(
    isSensitive: Boolean = false,
    touchMode: VisibilityFlags.TouchMode = VisibilityFlags.TouchMode.DISPLAY,
    omitAnalytics: Boolean = false,
): r_2 = m.a(this, false) {
    (it as k_2).m(MaskingFlags.getMaskingFlags(), MaskingFlagsData(isSensitive, touchMode, omitAnalytics))
}
