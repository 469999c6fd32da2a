package app.deleteaccount

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.collections.ComposableLambda
import app.runtime.callComposable
import com.evdarex.diy.R

/** The delete-account screen's fixed composable lambdas (app/colordetail/ScreenLambda.kt case 4). */
object DeleteAccountLambdas {
    /** The top bar's title. */
    @JvmField
    val TITLE = ComposableLambda(
        -1,
        { composer: Composer, _: Int -> callComposable(composer) { Text(stringResource(R.string.delete_account_screen_title)) } },
        false,
    )
}
