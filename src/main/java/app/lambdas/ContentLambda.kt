package app.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colorupdate.ColorLocaleViewModel
import app.runtime.callComposable
import app.theme.AppTypography

/**
 * Composable content that app/colordetail/ScreenLambda2.kt hands on; it makes it with [kind] 12, the
 * QA dashboard's colour cache for the locale: one line per record of [second]'s cache (its table,
 * locale and upload time). [first] and [third] are the section's states, handed on with it.
 */
class ContentLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        val entries = (second as ColorLocaleViewModel).cacheEntries.collectAsState()
        Column(Modifier.padding(vertical = 8.dp)) {
            entries.value.forEach { Text("${it.tableName} (${it.localeCode}): ${it.uploadTimeStamp}", style = AppTypography.bodyMedium) }
        }
    }
}
