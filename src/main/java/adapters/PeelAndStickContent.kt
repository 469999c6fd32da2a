package adapters

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.runtime.callComposable
import com.evdarex.diy.R

/**
 * The peel-and-stick card's pieces (ComposeLambdaDispatcher case 0), with the composer passed by
 * hand: the product's picture at the row's start, and the caret at the end of the card's text box.
 */
object PeelAndStickContent {
    @JvmStatic
    fun productImage(image: Int, @Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer, modifier: Modifier) =
        callComposable(composer) { Image(painterResource(image), contentDescription = null, modifier = modifier) }

    @JvmStatic
    fun trailingIcon(modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        Icon(
            painterResource(R.drawable.ic_next_caret_small),
            contentDescription = null,
            modifier = androidx.compose.foundation.layout.b.a.a(modifier ?: Modifier, Alignment.CenterEnd),
        )
    }
}
