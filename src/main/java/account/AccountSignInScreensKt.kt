package account

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.runtime.callComposable

/**
 * The account screens' pieces as adapters/ComposeLambdaDispatcher.kt calls them, with the composer
 * passed by hand: signInContent is the Paint Perks number on the account's welcome card (case 22,
 * the content of its button when the number is valid).
 */
object AccountSignInScreensKt {
    @JvmStatic
    fun signInContent(number: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) { Text(number) }
}
