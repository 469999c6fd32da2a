package account

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.runtime.callComposable

/**
 * The account screens' pieces as adapters/ComposeLambdaDispatcher.kt calls them, with the composer
 * passed by hand: signInContent is the Paint Perks number on the account's welcome card (case 22,
 * the content of its button when the number is valid); styledLabel (case 23), vectorIcon (case 24)
 * and header (the default case) draw those models.
 */
object AccountSignInScreensKt {
    @JvmStatic
    fun signInContent(number: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) { Text(number) }

    @JvmStatic
    fun styledLabel(label: text.StyledText, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) { Text(label.text) }

    @JvmStatic
    fun vectorIcon(source: vectors.VectorSource, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { androidx.compose.material3.Icon(source.image, source.contentDescription) }

    @JvmStatic
    fun header(header: HeaderModel, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { Text(header.title, style = androidx.compose.material3.MaterialTheme.typography.titleLarge) }
}
