package app.coroutines2

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import com.evdarex.diy.service.authentication.domain.AuthEvent2
import com.evdarex.diy.service.authentication.domain.SessionState
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import com.evdarex.diy.service.authentication.domain.ChangeGigyaPassword
import com.evdarex.diy.service.authentication.domain.AuthStateMarker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import prirevan.account.CommerceProfileCreator
import app.commerce.UserProfile
import support.callSuspending

// The suspending calls of CoroutineLambda's blocks, in the form compiled code makes them: the
// caller's continuation last, the value or COROUTINE_SUSPENDED returned.

@Suppress("UNCHECKED_CAST")
internal fun Flow<*>.collect(collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

@Suppress("UNCHECKED_CAST")
internal fun FlowCollector<*>.emit(value: Any?, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { (this as FlowCollector<Any?>).emit(value) }

internal fun MutableInteractionSource.emit(interaction: Interaction, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { emit(interaction) }

/** Sign-in with email and password; on success the user's status. */
internal fun SessionState.signIn(email: String, password: String, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { authenticateWithCredentials(email, password) }

/** Whether an account has the email. */
internal fun AuthStateMarker.execute(email: String, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { hasLoginBeenUsedBefore(email) }

/** The change of the signed-in account's email (the change-email screen's submit). */
internal fun AuthEvent2.requestReset(email: String, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { updateEmail(email) }

internal fun ChangeGigyaPassword.changePassword(currentPassword: String, newPassword: String, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { invoke(currentPassword, newPassword) }

internal fun CommerceProfileCreator.create(request: UserProfile, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { createCommerceProfile(request) }

/** The user's id, as the background profile sync logs it. */
internal val AuthenticatedUser.id: String get() = uid

/** The origin the colour tool was opened from, as the camera link carries it. */
internal val app.colordetail.ColorToolUiState.originRequest: String? get() = origin

/** A read-only view's events emitted into the flow it shows. */
@Suppress("UNCHECKED_CAST")
internal fun n50.s0_2<*>.emit(value: Any?, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { (upstream as kotlinx.coroutines.flow.MutableSharedFlow<Any?>).emit(value) }

/** The cart table's database (the generated DAO's). */
internal val app.core4.CartDao.database: androidx.room.RoomDatabase get() = (this as cartdb.CartDao_Impl).database

/** The app's navigator, which the colour tool's camera link opens through. */
internal val app.colordetail.ColorToolViewModel.navigator: app.nav.deeplink.DeepLinkNavigator
    get() = org.koin.java.KoinJavaComponent.get(app.nav.deeplink.DeepLinkNavigator::class.java)

/** The controller that opens a deep-link request. */
internal val androidx.navigation.NavController.navigator: androidx.navigation.NavController get() = this
