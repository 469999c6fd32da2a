/*
 * Routes a single-argument callback to one of many unrelated targets, chosen by the integer
 * referenceType fixed at construction. The second constructor argument is what
 * FunctionReferenceImpl exposes as receiver. Each branch of invoke casts receiver and the argument
 * to the types that branch expects, so a mismatched pairing fails with a ClassCastException at
 * call time. Most branches forward the argument to a view model or fragment, rewrite a
 * MutableStateFlow of form state, or launch a coroutine, then return Unit. A few return a value
 * instead: false, a computed Long hash or a parsed result.
 */
package app.completeprofile

import app.account3.AccountViewModel

import analytics.ClickAction
import analyticsevents.DefaultAnalyticsLogger as DefaultAnalyticsTracker
import app.analytics.LogDialogParams
import analytics.NotificationType

import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.nav.colordetail.ToColorDetail
import androidx.lifecycle.viewModelScope

import app.colordetail.ColorDetailViewModel

import app.colors.BasicColorDetails
import app.colors.ColorDetailsPageModel
import app.colors.NamedItem
import app.colors.SavedColorsViewModel

import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.sessions.core.SessionComponentCallback
import com.evdarex.diy.R
import com.evdarex.diy.feature.cart.presentation.cart.SamplesCartFragment
import com.evdarex.diy.feature.findcolor.presentation.screen.visualize.VisualizeSavedColorsFragment
import com.evdarex.diy.feature.home.presentation.screen.HomeLandingFragment
import com.evdarex.diy.feature.savedColors.presentation.favorites.SavedColorsFragment
import com.urbanairship.json.JsonException

import account.security.VerifyEmailChangeViewModel
import account.security.ChangeEmailViewModel
import account.security.ChangePasswordViewModel
import app.invalidation.ValidatorLambda
import app.forminput.FieldValidators

import app.session.r_2

import app.forminput.CeInputModel
import app.forminput.InputModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import androidx.navigation.NavController
import account.security.CheckoutSession
import app.ui.util3.Idle
import app.ui.util3.Initial
import kotlinx.coroutines.launch

import kotlin.concurrent.withLock
import kotlin.jvm.internal.FunctionReferenceImpl

import login.LoginFlowCoroutine
import login.LoginFlowViewModel
import login.LoginViewModel2
import login.PasswordEntryViewModel
import login.PasswordViewModel

import app.notifications.NotificationsViewModel

import profile.EditInformationViewModel
import profile.LinkProfileViewModel
import profile.ProviderLinkState
import profile.ProfileViewModel

import app.account.NewAccountPasswordViewModel

import app.forms2.isDigitsOnly


import v30.b
import v30.t
import v30.u

import java.nio.charset.StandardCharsets
import java.util.NoSuchElementException

/**
 * This class dispatches the functions from the function reference that are invoked with 1 parameter
 */
class ReferenceDispatcher(
    arity: Int,
    owner: Any?,
    klass: Class<*>?,
    name: String,
    descriptor: String,
    flags: Int,
    val referenceType: Int
) : FunctionReferenceImpl(arity, owner, klass, name, descriptor, flags), Function1<Any?, Any?> {
    /**
     * Dispatches only on referenceType, never on the argument's runtime type. Values 0 to 28 have
     * their own branches, with 22 and 23 sharing one. Any other value, including negatives, falls
     * to the final else, which treats the argument as a password field edit.
     */
    override fun invoke(p1: Any?): Any? {
        when (referenceType) {
            // Both casts happen before the launch, so a wrong argument type throws synchronously
            // here. updateInput is then called from a coroutine in viewModelScope, so invoke
            // returns without awaiting it.
            0 -> {
                val action = p1 as InputModel
                val viewModel = receiver as CompleteProfileViewModel
                viewModel.viewModelScope.launch { viewModel.updateInput(action) }
            }
            1 -> {
                // A colour is marked selected only when its identifier equals colorId, and every
                // other colour in both lists is marked unselected, so choosing a new id clears the
                // previous choice. For example, with ids A, B and C and colorId B, only B ends
                // with isSelected true.
                val colorId = p1 as String?
                (receiver as ColorDetailViewModel).uiState.update {
                    it.copy(
                        // The mask keeps the colour, the slider lists and the image.
                        details = ColorDetailsPageModel.copy(
                            it.details, 0L, null, null,
                            (it.details.coordinatingColors as List<BasicColorDetails>).map { color ->
                                color.copy(
                                    isSelected = color.identifier == colorId
                                )
                            },
                            ArrayList((it.details.similarColors as List<BasicColorDetails>).map { color ->
                                color.copy(
                                    isSelected = color.identifier == colorId
                                )
                            }), null, 0x20c04
                        )
                    )
                }
            }
            2 -> {
                (receiver as SavedColorsViewModel).let {
                    // Any event other than ON_RESUME sets trackChanges to false, and only ON_PAUSE
                    // also resets pending state. So ON_STOP or ON_START turn tracking off without
                    // a reset.
                    it.trackChanges.value = p1 as Lifecycle.Event == Lifecycle.Event.ON_RESUME
                    if (p1 as Lifecycle.Event == Lifecycle.Event.ON_PAUSE)
                        it.resetPendingState()
                }
            }
            // The text is passed straight through with no trimming or validation here.
            3 -> (receiver as LoginViewModel2).setEmail(p1 as String)
            4 -> {
                val text = p1 as String
                val viewModel = receiver as LoginFlowViewModel
                // The entered text goes to a LoginFlowCoroutine built for this view model and
                // launched in viewModelScope, so the login step runs in that scope rather than
                // inside invoke.
                viewModel.viewModelScope.launch(
                    block = LoginFlowCoroutine(viewModel, text, null, 1) as suspend CoroutineScope.() -> Unit
                )
            }
            5 -> (receiver as PasswordEntryViewModel).onPasswordChanged(p1 as String)
            6 -> (receiver as PasswordViewModel).setSubmitEnabled(p1 as Boolean)
            7 -> {
                (receiver as SessionComponentCallback<*>).onAdditionalDetails(p1 as ActionComponentData)
                // This branch and the next one forward to the session callback and then return
                // false to the caller instead of Unit.
                return false
            }
            8 -> {
                (receiver as SessionComponentCallback<Any?>).onSubmit(p1)
                return false
            }
            // Branches 9 to 12 forward a tapped NamedItem to onItemClick on the fragment held as
            // receiver; the receiver's type decides which fragment handles it.
            9 -> (receiver as SamplesCartFragment).onItemClick(p1 as NamedItem)
            10 -> (receiver as VisualizeSavedColorsFragment).onItemClick(p1 as NamedItem)
            11 -> (receiver as HomeLandingFragment).onItemClick(p1 as NamedItem)
            12 -> (receiver as SavedColorsFragment).onItemClick(p1 as NamedItem)
            13 -> (receiver as ChangeEmailViewModel).let {
                // MutableStateFlow.update may rerun this lambda under contention, so it only
                // derives a new state from its input. The new text is marked changed but not
                // validated yet, gets the already-used message as its footer, and is checked
                // against the email pattern as the user types.
                it.uiState.update { fieldError ->
                    p1 as String
                    fieldError.copy(
                        emailInput = fieldError.emailInput.copy(
                            text = p1,
                            isInputChanged = true,
                            shouldValidate = false,
                            errorFooter = R.string.email_is_already_used_message,
                            incrementalInputValidation = FieldValidators.EMAIL_REGEX
                        )
                    )
                }
            }
            14 -> (receiver as ChangePasswordViewModel).let {
                (it.fields as MutableStateFlow<CheckoutSession>).update { fieldError ->
                    p1 as CeInputModel
                    // The edited field is identified by its label resource; an unknown label
                    // returns the state unchanged.
                    when (p1.labelRes) {
                        // Editing the current password clears its footer and defers full
                        // validation, leaving ValidatorLambda(4) to check the text as it is typed.
                        R.string.current_password -> fieldError.copy(
                            currentPassword = p1.copy(
                                isInputChanged = true,
                                shouldValidate = false,
                                errorFooter = null,
                                incrementalInputValidation = ValidatorLambda(4)
                            )
                        )
                        // The confirm field's validator captures this edit's text, so the confirm
                        // field is always compared against the latest new password. For example,
                        // after the new password becomes "abc", confirm "abc" passes and "abd"
                        // fails.
                        R.string.new_password -> fieldError.copy(
                            newPassword = p1.copy(isInputChanged = true, shouldValidate = false, errorFooter = null),
                            confirmPassword = fieldError.confirmPassword.copy(
                                incrementalInputValidation = { it == p1.text }
                            )
                        )
                        // The confirm field validates at once. Its footer is the mismatch message
                        // when text is present and the required message when it is empty.
                        R.string.confirm_new_password -> fieldError.copy(
                            confirmPassword = p1.copy(
                                isInputChanged = true,
                                shouldValidate = true,
                                errorFooter = if (p1.text.isNotEmpty())
                                    R.string.confirm_password_error else R.string.required_error_message
                            )
                        )
                        else -> fieldError
                    }
                }
            }
            15 -> (receiver as VerifyEmailChangeViewModel).let {
                // Input containing any non-digit is ignored and the state stays as it was.
                // Accepted input is cut to six characters, so pasting 1234567 stores 123456, and
                // the validator passes only for exactly six digits.
                if ((p1 as String).isDigitsOnly())
                    it.uiState.update { fieldError ->
                        fieldError.copy(
                            input = fieldError.input.copy(
                                text = p1.take(6),
                                isInputChanged = true,
                                shouldValidate = false,
                                incrementalInputValidation = { (it as String).length == 6 && it.isDigitsOnly() }
                            )
                        )
                    }
            }
            // On a focus change, gaining focus calls C0. Losing focus first launches one coroutine
            // per stored PressInteraction.Press, but only when w0 is set, and then calls a() on
            // the collection and D0.
            16 -> {
                val focused = p1 as Boolean
                val node = receiver as d1.f_2
                val pressInteractions = node.H0
                if (focused) {
                    node.C0()
                } else {
                    if (node.w0 != null) {
                        val values = pressInteractions.c
                        val metadata = pressInteractions.a
                        // Entries are scanned in groups of eight slots, one metadata word per
                        // group, up to index size minus 2. With three words, groups 0 and 1 are
                        // scanned; with fewer than two words, nothing is.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // Skip groups without any occupied slot
                                if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives 8 for every group before lastGroup and 7 for lastGroup
                                    // itself, because (group - lastGroup).inv() is negative only
                                    // when the two are equal. For example, with lastGroup 1, group
                                    // 0 scans 8 slots and group 1 scans 7.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // Each slot's state is the low byte of slots, which shifts
                                        // down eight bits per slot. A byte under 128 marks a
                                        // filled slot whose value sits at index group * 8 + slot;
                                        // for example, group 1 slot 3 reads values[11].
                                        if ((slots and 0xffL) < 128L) {
                                            val interaction = values[(group shl 3) + slot] as androidx.compose.foundation.interaction.PressInteraction.Press
                                            node.coroutineScope.launch(
                                                block = d1.c_2(node, interaction, null, 0) as suspend CoroutineScope.() -> Unit
                                            )
                                        }
                                        slots = slots shr 8
                                    }
                                    // Only lastGroup scans fewer than eight slots, so this ends
                                    // the scan after it when it had filled slots; otherwise the
                                    // equality check below ends it.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                    // These two calls run on every loss of focus, whether or not w0 was set, and
                    // only after the launches above have been started.
                    pressInteractions.a()
                    node.D0()
                }
            }
            // The flag is forwarded unchanged; this branch returns Unit.
            17 -> (receiver as NotificationsViewModel).setMarketingEnabled(p1 as Boolean)
            18 -> (receiver as NavController).navigate(p1 as u6.a0_2)
            // true maps to Idle and false to Initial, so the indicator state follows the flag
            // directly.
            19 -> {
                (receiver as AccountViewModel).loadingIndicator.setState(if (p1 as Boolean) Idle else Initial)
            }
            20 -> {
                (receiver as AccountViewModel).logScreenName(p1 as String)
            }
            21 -> {
                p1 as Set<*>
                val tracker = receiver as e7.h_2
                // The values are copied into a list while d's lock is held, so the iteration below
                // runs outside the lock on a snapshot.
                val observers = tracker.d.withLock { tracker.c.values.toList() }
                val iterator = observers.iterator()
                // Any registered observer ends in a NullPointerException
                if (iterator.hasNext()) {
                    iterator.next() as e7.n_2
                    throw NullPointerException()
                }
            }
            22, 23 -> {
                val action = p1 as InputModel
                val viewModel = receiver as ProfileViewModel
                // Types 22 and 23 behave identically: the edit is handed to onTextChanged from a
                // coroutine in viewModelScope.
                viewModel.viewModelScope.launch { viewModel.onTextChanged(action) }
            }
            // Replacing the password text marks it changed and defers full validation, so
            // ValidatorLambda(4) is the only check while typing.
            24 ->
                ((receiver as LinkProfileViewModel).uiState as MutableStateFlow<ProviderLinkState>).update {
                    it.copy(
                        passwordInput = it.passwordInput.copy(
                            text = p1 as String,
                            isInputChanged = true,
                            shouldValidate = false,
                            incrementalInputValidation = ValidatorLambda(4)
                        )
                    )
                }

            // Same forwarding as type 6, on its own receiver.
            25 -> (receiver as PasswordViewModel).setSubmitEnabled(p1 as Boolean)

            // The raw string is matched to a NotificationType by label, and the match is logged as
            // a notification_click with LEAVINGAPP as the click action.
            26 ->
                (receiver as EditInformationViewModel).let {
                    p1 as String
                    (it.analytics as DefaultAnalyticsTracker).tracker.logEvent(
                        "notification_click",
                        LogDialogParams(
                            notificationType = try {
                                // Labels and input are compared lowercased with spaces removed. So
                                // with a label such as "Price Alert", both "pricealert" and "PRICE
                                // ALERT" match. If several labels normalise alike, the first entry
                                // in declaration order wins.
                                NotificationType.entries.toTypedArray().first {
                                    it.label
                                        .lowercase()
                                        .replace(" ", "") == p1.lowercase()
                                        .replace(" ", "")
                                }
                            } catch (e: NoSuchElementException) {
                                // first throws NoSuchElementException when no label matches, so
                                // any unmatched string is logged as Unknown instead of failing the
                                // click.
                                NotificationType.Unknown
                            },
                            clickAction = ClickAction.LEAVINGAPP
                        ).toParams()
                    )
                }
            // Computes a 64-bit hash of the string and returns it as a Long. The receiver is only
            // cast here; the helpers a, b, c and d are called on r_2 itself.
            27 -> {
                val text = p1 as String
                receiver as r_2
                // The length that selects a branch is the UTF-8 byte count, not the character
                // count. For example, "é" is one character but two bytes, so it takes the
                // one-to-three-byte path.
                val bytes = text.toByteArray(StandardCharsets.UTF_8)
                var length = bytes.size
                // No branch assigns hash when there are zero bytes, so that case returns this
                // starting value.
                var hash = -7286425919675154353L
                // Splits by byte count: up to 32 bytes uses one of four short paths, 33 to 64
                // bytes uses the two-stage mix further down, and more than 64 bytes uses the block
                // loop.
                if (length <= 32) {
                    if (length <= 16) {
                        // For 8 to 16 bytes, this combines r_2.c at offsets 0 and length - 8,
                        // which overlap below 16 bytes; for example, 12 bytes uses offsets 0 and
                        // 4.
                        if (length >= 8) {
                            val mul = length * 2L + -7286425919675154353L
                            val first = r_2.c(0, bytes) + -7286425919675154353L
                            val last = r_2.c(length - 8, bytes)
                            hash = r_2.a(
                                last.rotateRight(37) * mul + first,
                                (first.rotateRight(25) + last) * mul,
                                mul
                            )
                        } else if (length >= 4) {
                            // For 4 to 7 bytes, this combines r_2.b at offsets 0 and length - 4,
                            // each masked to an unsigned 32-bit value. The first is shifted left
                            // by 3 and added to the length.
                            hash = r_2.a(
                                length + ((r_2.b(0, bytes).toLong() and 0xffffffffL) shl 3),
                                r_2.b(length - 4, bytes).toLong() and 0xffffffffL,
                                length * 2 + -7286425919675154353L
                            )
                        } else if (length > 0) {
                            // For 1 to 3 bytes, this uses the first byte, the byte at index length
                            // shr 1 and the last byte, each as unsigned 0 to 255. For 3 bytes
                            // these are indices 0, 1 and 2; for 1 byte, all three are index 0.
                            val mixed = ((bytes[0].toInt() and 0xff) + ((bytes[length shr 1].toInt() and 0xff) shl 8)) *
                                -7286425919675154353L xor
                                (length + ((bytes[length - 1].toInt() and 0xff) shl 2)) * -4348849565147123417L
                            hash = -7286425919675154353L * (mixed xor (mixed ushr 47))
                        }
                    } else {
                        // For 17 to 32 bytes, this uses r_2.c at offsets 0, 8, length - 16 and
                        // length - 8; for example, 20 bytes gives offsets 0, 8, 4 and 12.
                        val mul = length * 2L + -7286425919675154353L
                        val a = r_2.c(0, bytes) * -5435081209227447693L
                        val b = r_2.c(8, bytes)
                        val c = r_2.c(length - 8, bytes) * mul
                        val d = r_2.c(length - 16, bytes) * -7286425919675154353L
                        val rotated = (a + b).rotateRight(43)
                        hash = r_2.a(
                            c.rotateRight(30) + rotated + d,
                            (b + -7286425919675154353L).rotateRight(18) + a + c,
                            mul
                        )
                    }
                } else {
                    if (length > 64) {
                        val seedX: Long = 81
                        val seedY: Long = 113
                        var y = seedX * -5435081209227447693L + seedY
                        val mixedSeed = y * -7286425919675154353L + seedY
                        var z = (mixedSeed xor (mixedSeed ushr 47)) * -7286425919675154353L
                        val v = LongArray(2)
                        val w = LongArray(2)
                        var x = r_2.c(0, bytes) + seedX * -7286425919675154353L
                        // The length is decremented before blocking, so end is the largest
                        // multiple of 64 not above length - 1. For 100 bytes, length becomes 99,
                        // end 64, tail 35, lastOffset 99 and lastBlock 36. For 128 bytes, end is
                        // still 64 and tail 63.
                        length--
                        val end = length / 64 * 64
                        val tail = length and 0x3f
                        val lastOffset = end + tail
                        val lastBlock = lastOffset - 63
                        var offset = 0
                        // Each pass handles the 64 bytes starting at offset. Because length is at
                        // least 64 after the decrement, end is a positive multiple of 64 that
                        // offset reaches exactly, so the loop always leaves through the return
                        // below.
                        while (true) {
                            val sumX = x + y + v[0]
                            val rotatedX = (r_2.c(offset + 8, bytes) + sumX).rotateRight(37) * -5435081209227447693L
                            val sumY = y + v[1]
                            val rotatedY = (r_2.c(offset + 48, bytes) + sumY).rotateRight(42) * -5435081209227447693L
                            val nextX = rotatedX xor w[1]
                            val v0 = v[0]
                            y = rotatedY + (r_2.c(offset + 40, bytes) + v0)
                            x = (z + w[0]).rotateRight(33) * -5435081209227447693L
                            r_2.d(bytes, offset, v[1] * -5435081209227447693L, nextX + w[0], v)
                            r_2.d(bytes, offset + 32, w[1] + x, r_2.c(offset + 16, bytes) + y, w)
                            offset += 64
                            // After the last full block, the final mix uses offsets counted back
                            // from lastOffset. This lets the tail bytes past end take part even
                            // though no further block starts there.
                            if (offset == end) {
                                val mul = ((nextX and 0xffL) shl 1) + -5435081209227447693L
                                w[0] += tail.toLong()
                                val w0 = w[0]
                                v[0] += w0
                                val v0Sum = v[0]
                                w[0] += v0Sum
                                val lastX = x + y + v[0]
                                val finalX = (r_2.c(lastOffset - 55, bytes) + lastX).rotateRight(37) * mul
                                val lastY = y + v[1]
                                val finalY = (r_2.c(lastOffset - 15, bytes) + lastY).rotateRight(42) * mul
                                val w1 = w[1]
                                val mixedX = finalX xor w1 * 9L
                                val scaledV = v[0] * 9L
                                val mixedY = r_2.c(lastOffset - 23, bytes) + scaledV + finalY
                                val finalZ = (nextX + w[0]).rotateRight(33) * mul
                                r_2.d(bytes, lastBlock, v[1] * mul, w[0] + mixedX, v)
                                r_2.d(bytes, lastOffset - 31, w[1] + finalZ, r_2.c(lastOffset - 47, bytes) + mixedY, w)
                                hash = r_2.a(
                                    (mixedY ushr 47 xor mixedY) * -4348849565147123417L + r_2.a(v[0], w[0], mul) + mixedX,
                                    r_2.a(v[1], w[1], mul) + finalZ,
                                    mul
                                )
                                return hash
                            }
                            // This block's nextX becomes z, which feeds x in the next pass.
                            z = nextX
                        }
                    }
                    // For 33 to 64 bytes, a first stage similar to the 17-to-32 path uses offsets
                    // 0, 8, length - 16 and length - 8. Its results e and firstHash then feed a
                    // second stage over offsets 16, 24, length - 32 and length - 24.
                    val mul = length * 2L + -7286425919675154353L
                    val a = r_2.c(0, bytes) * -7286425919675154353L
                    val b = r_2.c(8, bytes)
                    val c = r_2.c(length - 8, bytes) * mul
                    val d = r_2.c(length - 16, bytes) * -7286425919675154353L
                    val rotated = (a + b).rotateRight(43)
                    val e = c.rotateRight(30) + rotated + d
                    val firstHash = r_2.a(e, (b + -7286425919675154353L).rotateRight(18) + a + c, mul)
                    val f = r_2.c(16, bytes) * mul
                    val g = r_2.c(24, bytes)
                    val h = (r_2.c(length - 32, bytes) + e) * mul
                    val i = (r_2.c(length - 24, bytes) + firstHash) * mul
                    val rotatedSecond = (f + g).rotateRight(43)
                    hash = r_2.a(
                        h.rotateRight(30) + rotatedSecond + i,
                        (g + a).rotateRight(18) + f + h,
                        mul
                    )
                }
                // Reached for every length up to 64 bytes; longer inputs have already returned
                // from inside the loop.
                return hash
            }
            28 -> {
                // A missing is_match field throws JsonException, while a missing
                // reporting_metadata field yields a null list. Both values are passed to g20.b,
                // and its result is returned in place of Unit.
                val json = p1 as v30.h_2
                receiver as g20.a_2
                val map = json.u()
                val isMatchJson = map.d("is_match") ?: throw JsonException("Missing required field: 'is_match'")
                val isMatch = isMatchJson.b(false)
                val reportingMetadata = map.d("reporting_metadata")
                val list = if (reportingMetadata != null) reportingMetadata.t().u0.toList() else null
                return g20.b(list, isMatch)
            }
            else -> {
                // Any referenceType without its own branch lands here, so the argument must be a
                // CeInputModel and the receiver a NewAccountPasswordViewModel.
                val input = p1 as CeInputModel
                val viewModel = receiver as NewAccountPasswordViewModel
                when (input.labelRes) {
                    // Editing the password rebinds the confirm field's validator to this text, so
                    // a confirmation typed earlier is judged against the newest password. Labels
                    // other than the two handled here change nothing.
                    R.string.enter_password_input_label -> viewModel.passwordInputs.update { state ->
                        state.copy(
                            password = input.copy(isInputChanged = true),
                            confirmPassword = state.confirmPassword.copy(
                                incrementalInputValidation = { it == input.text }
                            )
                        )
                    }
                    // The footer is chosen before the update: the mismatch message for non-empty
                    // text, the required message otherwise. Validation is switched on immediately.
                    R.string.confirm_password_input_label -> {
                        val errorFooter = if (input.text.isNotEmpty())
                            R.string.confirm_password_error else R.string.required_error_message
                        viewModel.passwordInputs.update { state ->
                            state.copy(
                                confirmPassword = input.copy(
                                    isInputChanged = true,
                                    shouldValidate = true,
                                    errorFooter = errorFooter
                                )
                            )
                        }
                    }
                }
            }
        }

        // Reached by every branch that doesn't return or throw earlier. Types 7, 8, 27 and 28
        // return their own values, and type 21 throws once any observer is registered.
        return Unit
    }

}

/** A tapped colour of the fragment's list opens its details, as SavedColorsFragment.onItemClick does. */
private fun Fragment.onItemClick(item: NamedItem) =
    findNavController().navigate(ToColorDetail(item.identifier, "#%06X".format(item.color.toArgb() and 0xFFFFFF)))
