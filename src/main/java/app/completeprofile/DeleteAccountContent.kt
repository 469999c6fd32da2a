package app.completeprofile

import androidx.compose.runtime.Composer
import com.evdarex.diy.account.manager.presentation.manage.DeleteAccountFragment

/** The delete-account screen's body under the name ComposeScreenLambda kind 11 calls (ScreenLambda.kt's is showContent). */
fun DeleteAccountFragment.content(changed: Int, composer: Composer) = showContent(changed, composer)
