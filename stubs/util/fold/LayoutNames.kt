package util.fold

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Bridges for renamed names: the start alignment, a modifier materialized by hand, and the empty Modifier. */
object Alignment {
    @JvmField
    val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
}

object ColumnLayout {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = app.ui.materializeModifier(composer, modifier)
}

object ModifierCompanion {
    @JvmField
    val instance: Modifier = Modifier
}
