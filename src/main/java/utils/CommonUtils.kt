/*
 * Lays out a warranty as a padded column with its title above its terms, both drawn as plain Text
 * inside the composer that the caller hands in.
 */
package utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.runtime.callComposable
import warrantydata.WarrantyModel

/** The cart's warranty section (adapters/ComposeLambdaDispatcher.kt case 8), with the composer passed by hand. */
object CommonUtils {
    @JvmStatic
    fun warrantySection(warranty: WarrantyModel, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        Column(Modifier.padding(16.dp)) {
            // Only the title is medium weight; the terms below it keep the default text style.
            Text(warranty.title, fontWeight = FontWeight.Medium)
            Text(warranty.terms)
        }
    }
}
