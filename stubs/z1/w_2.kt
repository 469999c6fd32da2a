package z1

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.WindowInsets

/** Bridge for an obfuscated name: Material 3's TopAppBarDefaults; b(composer) reads its windowInsets (all their sides). */
object w_2 {
    @JvmField val a = this

    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun b(composer: Composer): j1.c1_2 {
        val insets: @Composable () -> WindowInsets = { TopAppBarDefaults.windowInsets }
        return j1.c1_2((insets as (Composer, Int) -> WindowInsets).invoke(composer, 0), 63)
    }
}
