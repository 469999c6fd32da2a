package promo

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.runtime.callComposable
import com.evdarex.diy.R

/**
 * A screen header's back button (adapters/ComposeLambdaDispatcher.kt case 3), with the composer
 * passed by hand: the back arrow, which runs onBack.
 */
object IconButton {
    @JvmStatic
    fun header(onBack: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        androidx.compose.material3.IconButton(onClick = onBack) {
            Icon(painterResource(R.drawable.ic_back_arrow), contentDescription = stringResource(R.string.cd_navigate_back))
        }
    }
}
