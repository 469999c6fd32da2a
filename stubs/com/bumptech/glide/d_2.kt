// Bridge for an obfuscated name: M(id) paints a drawable resource (painterResource); e(modifier) is
// an empty Spacer that closes a column.
package com.bumptech.glide

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object d_2 {
    @Composable
    fun M(id: Int): Painter = painterResource(id)

    @Composable
    fun e(modifier: Modifier?) = Spacer(modifier ?: Modifier)
}
