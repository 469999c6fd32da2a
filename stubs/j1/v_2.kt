package j1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Bridge for an obfuscated name: a Column's measure policy (a), with the composer passed by hand. */
object v_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        app.layout.columnPolicy(arrangement, alignment, composer, changed)
}
