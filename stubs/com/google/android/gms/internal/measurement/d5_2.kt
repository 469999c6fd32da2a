// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): b(modifier, alpha) is Compose's Modifier.alpha.
package com.google.android.gms.internal.measurement

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object d5_2 {
    @JvmStatic fun b(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
