/*
 * Turns a pending login state into snackbar content for a signed-in user, then records that user
 * as returning. resolveLoginState reads the shared state holder and resets it before choosing a
 * message. The private helpers pick first-time or welcome-back text by checking whether the user's
 * uid is already in the fetched returning-user list. The uid is added only after the message is
 * built, so a user not yet listed gets the first-time text on this login.
 */
package app.account3

import android.content.Context
import app.repository.CartRepository as ChapterRepository
import app.colors.EmptyState
import app.colors.LoginStateIdle
import app.colors.LoginStateNewUser
import app.colors.LoginStateReset
import app.colors.NamedColor
import app.colors.StateHolder
import app.session5.SessionController
import app.ui.selection.CheckmarkOption
import app.ui.selection.ColorTokens
import app.ui.selection.MultiStateHolder
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.ReturningUsersFetcher

class WelcomeMessageBuilder(
    private val returningUsers: ReturningUsersFetcher,
    private val loginStateHolder: StateHolder,
    private val context: Context,
    private val colorNameMessageGenerator: MultiStateHolder,
    private val sessionRepository: ChapterRepository
) {

    /** Where the login snackbar is shown from (SyncSamplesLambda.loginSnackbar). */
    val messageFactory get() = colorNameMessageGenerator

    suspend fun resolveLoginState(user: AuthenticatedUser): CheckmarkOption? {
        // Consume the pending login state so it is handled only once
        val loginState = loginStateHolder.state.value
        loginStateHolder.state.value = LoginStateReset

        // Idle, new-user, empty and named-color states each map to a message; any state that
        // matches none of these branches yields null.
        val snackbar = when (loginState) {
            LoginStateIdle -> {
                loginSnackbar(user)
            }

            is LoginStateNewUser -> {
                welcomeMessage(user)
            }

            is EmptyState -> CheckmarkOption(
                R.string.welcome_snackbar_for_saved_colors, null,
                ColorTokens.defaultColor, 0
            )

            is NamedColor -> {
                (sessionRepository as SessionController).setVisible(true)
                // The color name carried by the state is appended after the greeting.
                successfulLoginMessage(user, loginState.colorName)
            }
            else -> null
        }

        // Recording happens on the IO dispatcher after the message is chosen, so the lookups above
        // still see the list from before this login.
        withContext(Dispatchers.IO) {
            returningUsers.addReturningUser(user.uid)
        }
        return snackbar
    }

    /**
     * The message resource is chosen by list membership, and the first name is passed raw for it
     * to format.
     */
    private suspend fun welcomeMessage(user: AuthenticatedUser): CheckmarkOption {
        val returningUsers = returningUsers.fetchReturningUsers()
        val messageId = if (returningUsers.contains(user.uid)) {
            R.string.checkout_login_welcome_back_message
        } else {
            R.string.checkout_login_welcome_message
        }
        return CheckmarkOption(messageId, user.firstName, 0)
    }

    private suspend fun loginSnackbar(user: AuthenticatedUser): CheckmarkOption {
        return CheckmarkOption(
            R.string.snackbar_login_message,
            context.getString(
                welcomeUserString(user.uid),
                user.firstName
            ), 0
        )
    }

    /**
     * The result text is the formatted greeting, one space, then colorName.
     */
    private suspend fun successfulLoginMessage(it: AuthenticatedUser, colorName: String): CheckmarkOption {
        return CheckmarkOption(
            R.string.color_chip_successful_login_snackbar_message,
            context.getString(
                welcomeUserString(it.uid),
                it.firstName
            ) + " " + colorName, 0
        )
    }

    /**
     * Fetches the list anew on every call and returns a string resource id, not text.
     */
    private suspend fun welcomeUserString(id: String) =
        if (returningUsers.fetchReturningUsers().contains(id)) {
            R.string.welcome_back_user
        } else {
            R.string.welcome_user
        }

}
