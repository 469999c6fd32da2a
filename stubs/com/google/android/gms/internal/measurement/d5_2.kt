// Bridge for an obfuscated name: Compose's Modifier.alpha (under a name in another library's package).
package com.google.android.gms.internal.measurement

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object d5_2 {
    @JvmStatic
    fun b(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
