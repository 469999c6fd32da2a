/*
 * Runs one of many unrelated suspend blocks from a single class: caseIndex picks the block, target
 * and captured carry its inputs, and resumeLabel records where a suspended block continues. invoke
 * builds a fresh instance through create, which decides per block whether the call's first
 * argument becomes target, and then starts it with invokeSuspend(Unit). Each block is a small
 * state machine. Before a suspending call it stores the next label and returns COROUTINE_SUSPENDED
 * if the callee suspends. On resume invokeSuspend is entered again with the callee's result and
 * branches on the stored label. Values needed after resuming are kept in target, since locals do
 * not survive a return, and any label a block does not expect throws IllegalStateException.
 */
package app.coroutines2

import account.EmailCheckFailed
import account.EmailCheckResult
import account.EmailEntryState
import account.EmailEntryViewModel
import account.ExistingAccount
import account.NewAccount
import account.RetrySignIn
import account.SignInFormState
import account.SignInViewModel
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.q0_2
import api.HttpError
import androidx.core.os.bundleOf
import cartdata.CartStore
import app.core4.CartDao
import cartqueries.CartQuery
import catalog.CatalogUiState
import catalog.CatalogViewModel
import channels.ProducerChannel
import checks.InputRule
import clicks.ClickSender
import app.colordetail.AbstractStateHolder
import colortool.ColorToolUiState
import app.colordetail.ColorToolViewModel
import app.colordetail.OptionsDropDownConfig
import app.colordetail.SuspendMapper
import com.adyen.checkout.core.exception.HttpException
import com.bumptech.glide.c_2
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AccountLocked
import com.evdarex.diy.service.authentication.domain.AuthNetworkError
import com.evdarex.diy.service.authentication.domain.AuthSession
import com.evdarex.diy.service.authentication.domain.ChangePasswordUseCaseImpl
import com.evdarex.diy.service.authentication.domain.CheckEmailUseCaseImpl
import com.evdarex.diy.service.authentication.domain.CommerceProfileSync
import com.evdarex.diy.service.authentication.domain.PasswordUsedRecentlyException
import com.evdarex.diy.service.authentication.domain.ResetPasswordUseCaseImpl
import com.evdarex.diy.service.authentication.domain.SignInUseCaseImpl
import com.evdarex.diy.service.authentication.domain.UnrecognizedPasswordException
import com.evdarex.diy.service.authentication.domain.UserSession
import com.urbanairship.iam.actions.LandingPageAction
import com.urbanairship.iam.actions.ScheduleAction
import commerce.CommerceProfileClient
import config.AppConfigManager
import config.ConfigCollector
import continuations.SuspendLambdaBase
import coroutines.Coroutines
import coroutines.DispatchScope
import coroutines.Scope
import dialogs.DialogPresets
import dialogs.DialogState
import errordialogs.ErrorDialogs
import coil3.fetch.SourceFetchResult
import flows.Collector
import flows.StateHolder
import forms.InputField
import coil3.decode.DataSource
import coil3.decode.ImageSource
import interaction.InteractionSink
import interaction.PressInteraction
import interaction.ReleaseInteraction
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lists.ListSync
import loader.KeyLoader
import app.ui.util3.Idle as Busy
import app.ui.util3.Initial as Idle
import logging.Log
import mappers.UserMappers
import navoptions.NavOptionsFactory
import network.HttpImageFetcher
import network.HttpResult
import network.ListenerRemover
import outcomes.FailureBox
import outcomes.Outcomes
import password.ChangePasswordState
import account.security.ChangePasswordViewModel
import password.ForgotPasswordState
import password.ForgotPasswordViewModel
import password.ResetResultHandler
import permission.PermissionFallback
import permission.PermissionResult
import permission.PermissionType
import privacy.PrivacyFeature
import profile.CommerceProfileStore
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import androidx.room.CoroutinesRoom
import app.colors.SavedColorsViewModel
import schedules.ScheduleSpec
import sheets.SheetController
import snackbars.SnackbarMessage
import startup.ContextInitializer
import app.coroutines3.MutableState
import support.Functions
import tasks.LoadTask
import app.animation.Strings
import threading.MainThread
import validation.FieldValidator
import widgets.PressableView
import widgets.ScoreSelectorView

/**
 * Several suspend blocks sharing one class: [caseIndex] selects the block,
 * [resumeLabel] records the suspension point to continue from.
 */
class CoroutineLambda(
    target: Any?,
    @JvmField val captured: Any?,
    completion: Continuation<*>?,
    @JvmField val caseIndex: Int
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Starts at 0 for a fresh instance, and each block sets it just before a suspending call so
     * that the next invokeSuspend enters the matching branch. For example, block 20 moves from 0
     * to 1 while validating the email and from 1 to 2 while requesting the reset.
     */
    @JvmField
    var resumeLabel: Int = 0

    /**
     * Mutable, unlike captured: create may overwrite it with the invocation argument, and blocks
     * such as 3, 12, 15, 20 and 21 store a value here before suspending so it can be read back on
     * resume. Blocks 18 and 20 set it to null before their final suspension.
     */
    @JvmField
    var target: Any? = target

    /**
     * Leaves target null, for blocks that either read everything from captured or fill target in
     * themselves.
     */
    constructor(captured: Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(null, captured, completion, caseIndex)

    /**
     * Always returns a new instance rather than reusing this one, so each invocation gets its own
     * resumeLabel starting at 0. The block index decides how value is used. The first group copies
     * this instance's target and ignores value, the second stores value in target, and the third
     * ignores both. Any index not listed is rebuilt with index 29, which invokeSuspend handles in
     * its final else branch.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        return when (caseIndex) {
            0, 1, 2, 4, 6, 7, 8, 10, 13, 14, 17, 19, 22, 23, 24, 25, 26, 27, 28 ->
                CoroutineLambda(target, captured, completion, caseIndex)
            // These blocks take the invocation argument as their first value
            3, 5, 9, 11, 15, 16, 18 -> {
                // Here the invocation argument becomes target: for example the response for block
                // 3, the producer channel for blocks 15 and 16, or the new id list for block 9.
                val lambda = CoroutineLambda(captured, completion, caseIndex)
                lambda.target = value
                lambda
            }
            // These blocks read their inputs from captured, so target stays null until the block
            // itself stores something there.
            12, 20, 21 -> CoroutineLambda(captured, completion, caseIndex)
            else -> CoroutineLambda(target, captured, completion, 29)
        }
    }

    /**
     * p1 is handed to create as the value, and p2 must be a continuation or the cast fails.
     * Starting with Unit fits label 0 of every block, since none of them uses the incoming result
     * on the first run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Unit)

    /**
     * Dispatches first on caseIndex and then, inside each block, on resumeLabel. result is Unit on
     * the first run and the suspended callee's return value afterwards; each branch passes it to
     * c_2.r before using it. The return value is either the block's own result or
     * COROUTINE_SUSPENDED.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Read once for every block, but only block 13 uses it, as the password error for failures
        // other than a locked account.
        val failedLoginMessage = R.string.failed_login_error_message
        when (caseIndex) {
            // Request the notification permission if push is enabled, then run the callback
            0 -> {
                val done = Unit
                // Every block compares a callee's return value to this marker by identity; a match
                // means the callee suspended and will resume this instance later.
                val suspended = COROUTINE_SUSPENDED
                val status: Any?
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        // If the PUSH privacy feature check fails, the block ends at once. Unlike
                        // every other exit of this block, the captured callback is not run on this
                        // path.
                        if (!(target as com.urbanairship.push.a_2).e.d(PrivacyFeature.PUSH)) {
                            return done
                        }
                        val permissions = (target as com.urbanairship.push.a_2).i
                        val permission = PermissionType.DISPLAY_NOTIFICATIONS
                        // Label 1 is stored before the call so that, if checkStatus suspends, the
                        // resumed call takes the status from result instead of calling again.
                        resumeLabel = 1
                        status = permissions.checkStatus(permission, this)
                        if (status === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        c_2.r(result)
                        status = result
                    }
                    2 -> {
                        c_2.r(result)
                        (captured as Runnable?)?.run()
                        return done
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // status is a PermissionResult from either path: the direct return of checkStatus,
                // or the resumed result at label 1.
                when (status as PermissionResult) {
                    // On GRANTED, REQUEST_PERMISSION_KEY is passed with false, then the callback
                    // runs and the block ends without requesting anything.
                    PermissionResult.GRANTED -> {
                        (target as com.urbanairship.push.a_2).c
                            .o("com.urbanairship.push.REQUEST_PERMISSION_KEY", false)
                        (captured as Runnable?)?.run()
                        return done
                    }
                    else -> {
                        val pushManager = target as com.urbanairship.push.a_2
                        // All six checks must hold before a permission request is made. Any one
                        // failing ends the block with the callback and no request.
                        if (!pushManager.e.d(PrivacyFeature.PUSH) || !pushManager.l.g || !pushManager.y ||
                            !pushManager.c.b("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", false) ||
                            !pushManager.c.b("com.urbanairship.push.REQUEST_PERMISSION_KEY", true) ||
                            !pushManager.d.a().F
                        ) {
                            (captured as Runnable?)?.run()
                            return done
                        }
                        (target as com.urbanairship.push.a_2).c
                            .o("com.urbanairship.push.REQUEST_PERMISSION_KEY", false)
                        val permissions = (target as com.urbanairship.push.a_2).i
                        val permission = PermissionType.DISPLAY_NOTIFICATIONS
                        // Label 2 makes the resumed call just run the callback. The request's
                        // result is not inspected on either path, and if request returns without
                        // suspending, the callback runs at the end of the block instead.
                        resumeLabel = 2
                        if (permissions.request(permission, false, PermissionFallback.DEFAULT, this) === suspended) {
                            return suspended
                        }
                    }
                }
                (captured as Runnable?)?.run()
                return done
            }

            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        // The observer's state is collected into a StateCollector built from the
                        // observer and the captured listener.
                        val observer = target as StateObserver
                        val state = observer.state as StateHolder
                        val listener = captured as StateListener
                        val collector = StateCollector(0, observer, listener)
                        resumeLabel = 1
                        if (state.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only if collect returns, either directly or on resume at label 1. The
                // throw marks that this collection is not expected to finish, so the block never
                // completes with a value.
                throw KotlinNothingValueException()
            }

            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val initializer = target as ContextInitializer
                        val context = captured as Context
                        resumeLabel = 1
                        // The initializer receives the captured context, and the block returns
                        // Unit once initialize completes, either directly or on resume at label 1.
                        if (initializer.initialize(context, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Read a network response body into an image source
            3 -> {
                val fetcher = captured as HttpImageFetcher
                val response = target as HttpResult
                val suspended = COROUTINE_SUSPENDED
                val source: Any?
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        // A response without a body fails the fetch with IllegalStateException
                        // before any suspension happens.
                        val body = response.body ?: throw IllegalStateException("body == null")
                        // The response stays in target so that, on resume at label 1, it is read
                        // again at the top of the block to build the mime type.
                        target = response
                        resumeLabel = 1
                        source = HttpImageFetcher.readBody(fetcher, body, this)
                        if (source === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        c_2.r(result)
                        source = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The value is an ImageSource whether readBody returned it directly or it arrived
                // as the resumed result.
                val imageSource = source as ImageSource
                // The mime type is derived from the fetcher's url and the response's content type
                // header, and the result is tagged with DataSource.NETWORK.
                val mimeType = HttpImageFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
                return SourceFetchResult(imageSource, mimeType, DataSource.NETWORK)
            }

            4 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val flow = target as flows.FlowSource
                        val channel = captured as ProducerChannel
                        // The collector is built around the captured channel, so every value the
                        // flow yields is handled through it. The block ends with Unit once the
                        // flow completes.
                        val collector = androidx.lifecycle.j_2(channel)
                        resumeLabel = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            5 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        // target here is the invocation argument placed by create. The captured
                        // block is called with it as its first argument and with this instance as
                        // continuation, so a suspension inside that block later resumes this one.
                        val scope = target as Scope
                        @Suppress("UNCHECKED_CAST")
                        val block = captured as Function2<Any?, Any?, Any?>
                        resumeLabel = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            6 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        (target as Function0<*>).invoke()
                        // The target callback has already run by this point, and only once,
                        // because a resume at label 1 skips straight to the end. The options sheet
                        // is shown after it.
                        val sheet = (captured as OptionsDropDownConfig).sheet
                        resumeLabel = 1
                        if (sheet.show(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Hide the sheet, then open the camera deep link
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        // The sheet is hidden first; navigation happens only after hide completes,
                        // either directly or on resume at label 1.
                        val sheet = target as SheetController
                        resumeLabel = 1
                        if (sheet.hide(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val viewModel = captured as ColorToolViewModel
                val navigator = viewModel.navigator
                val originRequest = (viewModel.uiState.value as ColorToolUiState).originRequest
                val navController = navigator.navController
                // Without a nav controller, the sheet stays hidden and no navigation is made.
                if (navController != null) {
                    // The deep link is camera_link_for_nav_controller formatted with
                    // originRequest. That value is read from the ui state after the hide, so any
                    // change made during the hide is used.
                    val link = navController.context.getString(R.string.camera_link_for_nav_controller, originRequest)
                    val request = Functions.deepLinkRequest(link)
                    val destinationNavigator = navController.navigator
                    destinationNavigator.navigate(request, null)
                }
                return Unit
            }

            8 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val events = (target as ColorToolViewModel).events
                        val event = captured as AbstractStateHolder
                        resumeLabel = 1
                        // Emits the captured event on the view model's events, and ends with Unit
                        // once emit returns or resumes.
                        if (events.emit(event, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Report the added and removed id when the selection changes
            9 -> {
                // Runs with the new id list as target. selectedIds holds the previous list and is
                // replaced by the new one at the end of the block.
                val viewModel = captured as SavedColorsViewModel
                val selection = viewModel.selectedIds
                @Suppress("UNCHECKED_CAST")
                val ids = target as List<Any?>
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        @Suppress("UNCHECKED_CAST")
                        val previous = selection.value as List<Any?>?
                        if (previous != null) {
                            // Only the first element of each difference is taken. For example,
                            // previous [a, b] and new [b, c] give added c and removed a; previous
                            // [a] and new [a] give null for both.
                            val added = ids.minus(previous.toSet()).firstOrNull() as String?
                            val removed = previous.minus(ids.toSet()).firstOrNull() as String?
                            if (viewModel.trackChanges.value as Boolean) {
                                // The new list is kept in target so that it is still available
                                // after a resume at label 1.
                                target = ids
                                resumeLabel = 1
                                if (SavedColorsViewModel.reportSelectionChange(viewModel, added, removed, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached whether or not a change was reported. When there was no previous list or
                // trackChanges is false, nothing is reported, but selectedIds is still set to the
                // new list.
                selection.value = ids
                return Unit
            }

            10 -> {
                val sheet = target as SheetController
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        // A true captured state shows the sheet. False hides it only when it is
                        // visible, and otherwise does nothing.
                        if ((captured as MutableState).value as Boolean) {
                            resumeLabel = 1
                            if (sheet.show(this) === suspended) {
                                return suspended
                            }
                        } else if (sheet.isVisible()) {
                            resumeLabel = 2
                            if (sheet.hide(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Labels 1 and 2 differ only in which call suspended; both end the block in
                    // the same way.
                    1, 2 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Collect the cart query; a failure is emitted as a result instead of thrown
            11 -> {
                // target is the downstream collector set by create. Query results reach it through
                // the mapper, and a failure is delivered to it as a Failure value.
                val collector = target as Collector
                val suspended = COROUTINE_SUSPENDED
                var failure: Exception? = null
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        try {
                            val cartDao = (captured as CartStore).dao as CartDao
                            // The Room flow watches the cart table, so it emits again whenever
                            // that table changes; the query object is built from the dao.
                            val flow = CoroutinesRoom.createFlow(cartDao.database, false, arrayOf("cart"), CartQuery(cartDao, 6))
                            val mapper = SuspendMapper(collector, 2)
                            target = collector
                            resumeLabel = 1
                            if (flow.collect(mapper, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    1 -> {
                        // An exception delivered on resume at label 1 is caught in the same way,
                        // so failures from both paths lead to the single emit below.
                        try {
                            c_2.r(result)
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    // Label 2 is the resume after a failure was emitted, and the block simply
                    // ends.
                    2 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only a caught Exception reaches this emit; other Throwables are not caught and
                // propagate to the caller.
                if (failure != null) {
                    val failed = Failure<Any?>(failure)
                    // Kept across the last suspension, as the collector is read back from the
                    // field on resume at label 2.
                    target = collector
                    resumeLabel = 2
                    if (collector.emit(failed, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Check whether an account exists for the entered email
            12 -> {
                val viewModel = captured as EmailEntryViewModel
                // uiState is read from captured on each entry, so the same state holder is used
                // before and after the check.
                val uiState = viewModel.uiState
                val suspended = COROUTINE_SUSPENDED
                val emailInput: InputField
                val checked: Any?
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        emailInput = (uiState.value as EmailEntryState).emailInput
                        val checkEmail = viewModel.checkEmail
                        val email = emailInput.text
                        // The email input is stored in target so that the resumed call at label 1
                        // builds its result from the same text that was checked.
                        target = emailInput
                        resumeLabel = 1
                        checked = (checkEmail as CheckEmailUseCaseImpl).execute(email, this)
                        if (checked === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        emailInput = target as InputField
                        c_2.r(result)
                        checked = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val outcome = checked as Outcome<*>
                val next: EmailCheckResult
                // Success(true) gives ExistingAccount and Success(false) gives NewAccount, both
                // carrying the checked email. Any other outcome, including a Failure, gives
                // EmailCheckFailed.
                if (outcome is Success<*>) {
                    if (outcome.value as Boolean) {
                        val email = emailInput.text
                        next = ExistingAccount(email)
                    } else {
                        val email = emailInput.text
                        next = NewAccount(email)
                    }
                } else {
                    next = EmailCheckFailed.INSTANCE
                }
                // Compare-and-set loop: it reads the latest state and retries until no other
                // update landed in between. The input is taken from that latest state, so edits
                // typed during the check are kept, while the result carries the email that was
                // actually checked.
                while (true) {
                    val current = uiState.value
                    val currentInput = (current as EmailEntryState).emailInput
                    if (uiState.compareAndSet(current, EmailEntryState(next, currentInput))) {
                        return Unit
                    }
                }
            }

            // Sign in and show the matching error on failure
            13 -> {
                // target is the view model copied by create, and captured is the submitted form.
                val viewModel = target as SignInViewModel
                val suspended = COROUTINE_SUSPENDED
                val signInResult: Any?
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val signIn = viewModel.signIn
                        val form = captured as SignInFormState
                        val email = form.email
                        val password = form.passwordInput.text
                        resumeLabel = 1
                        // Signs in with the form's email and the text of its password field.
                        signInResult = (signIn as SignInUseCaseImpl).signIn(email, password, this)
                        if (signInResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        c_2.r(result)
                        signInResult = result
                    }
                    // Label 2 is the resume after onSignedIn. Nothing more is done, and loading is
                    // not changed on this path.
                    2 -> {
                        c_2.r(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val outcome = signInResult as Outcome<*>
                // A successful session is passed to onSignedIn, and the block waits for that call
                // before it returns.
                if (outcome is Success<*>) {
                    val session = outcome.value as AuthSession
                    resumeLabel = 2
                    if (viewModel.onSignedIn(session, this) === suspended) {
                        return suspended
                    }
                } else {
                    // The outcome must be either a Success or a Failure; anything else throws
                    // NoWhenBranchMatchedException.
                    if (outcome !is Failure<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    val error = outcome.error
                    val formState = viewModel.formState
                    // AuthNetworkError goes to a dialog; every other error is shown on the
                    // password field instead.
                    if (error !is AuthNetworkError) {
                        // AccountLocked gets its own message; every other non-network error uses
                        // the failed login message read at the top of invokeSuspend.
                        val passwordInput = InputField.copyWith(
                            (formState.value as SignInFormState).passwordInput, null, false, true,
                            if (error is AccountLocked) R.string.account_locked_error_message else failedLoginMessage,
                            FieldValidator(23), 0, 510975
                        )
                        // Compare-and-set loop over formState: the latest state is copied with the
                        // new password input and written only if nothing changed in between.
                        while (true) {
                            val current = formState.value
                            if (formState.compareAndSet(
                                    current,
                                    SignInFormState.copyWith(current as SignInFormState, passwordInput, null, null, 30)
                                )
                            ) {
                                break
                            }
                        }
                    } else {
                        val dialogState = viewModel.dialogState
                        // The dialog uses the networkError preset with a RetrySignIn bound to the
                        // view model, written with the same retry loop.
                        while (true) {
                            val current = dialogState.value
                            if (dialogState.compareAndSet(
                                    current,
                                    DialogState.copyWith(DialogPresets.networkError, null, RetrySignIn(viewModel, 0), null, 111)
                                )
                            ) {
                                break
                            }
                        }
                    }
                    // On every failure, loading returns to Idle after the error has been shown.
                    viewModel.loading.set(Idle.INSTANCE)
                }
                return Unit
            }

            14 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val events = (target as ListSync).events
                        val items = captured as List<*>
                        resumeLabel = 1
                        // Emits the captured list on the sync's events, and ends once emit
                        // completes.
                        if (events.emit(items, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Send clicks into the channel until it closes
            15 -> {
                val view = captured as View
                val channel = target as ProducerChannel
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        MainThread.check()
                        // MainThread.check runs before the listener is installed; after that, each
                        // click goes through a ClickSender bound to the channel.
                        view.setOnClickListener(ClickSender(2, channel))
                        val cleanup = ListenerRemover(9, view)
                        // The channel is kept across the long suspension, as it is read back
                        // from the field on resume at label 1.
                        target = channel
                        resumeLabel = 1
                        // awaitClose suspends until the channel closes and is given a
                        // ListenerRemover built for this view. The block returns Unit only after
                        // that.
                        if (Functions.awaitClose(channel, cleanup, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Send selected scores into the channel until it closes
            16 -> {
                val scoreView = captured as ScoreSelectorView
                val channel = target as ProducerChannel
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        MainThread.check()
                        // Same sequence as block 15, but for a ScoreSelectorView: check the
                        // thread, install a SendingListener on the channel, then wait in
                        // awaitClose with a ListenerRemover for this view.
                        scoreView.setOnScoreSelectedListener(SendingListener(7, channel))
                        val cleanup = ListenerRemover(10, scoreView)
                        // The channel is kept in target across the long suspension, as in block
                        // 15.
                        target = channel
                        resumeLabel = 1
                        if (Functions.awaitClose(channel, cleanup, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            17 -> {
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val loader = target as KeyLoader
                        val key = captured as String
                        resumeLabel = 1
                        // Starts a LoadTask for the key on the loader's scope through
                        // Coroutines.async and awaits it. If await suspends, this returns
                        // COROUTINE_SUSPENDED and the loaded value arrives later as result at
                        // label 1.
                        val loaded = Coroutines.async(
                            loader.scope as DispatchScope, null, LoadTask(loader, key, null, 8), 3
                        ).await(this)
                        return loaded
                    }
                    1 -> {
                        c_2.r(result)
                        // The resumed value is returned unchanged as the block's result.
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Refresh the catalog when it is empty, showing loading while it runs
            18 -> {
                // Idle is the import alias for Initial, and Busy is the alias for Idle, as
                // declared in the imports.
                val idle = Idle.INSTANCE
                val done = Unit
                val viewModel = captured as CatalogViewModel
                val repository = viewModel.repository
                val uiState = viewModel.uiState
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = try {
                        c_2.r(result)
                        done
                    } catch (e: Throwable) {
                        c_2.f(e)
                    }
                } else {
                    c_2.r(result)
                    // The busy state is written only when the repository has no items. With items
                    // present, the ui state is not changed here.
                    if ((repository.items.value as Collection<*>).isEmpty()) {
                        while (true) {
                            val current = uiState.value
                            if (uiState.compareAndSet(
                                    current,
                                    CatalogUiState.copyWith(current as CatalogUiState, null, null, null, false, Busy.INSTANCE, 15)
                                )
                            ) {
                                break
                            }
                        }
                    }
                    // The refresh runs only if the items are still empty at this point. The
                    // outcome is Unit on success, or the value c_2.f builds from a thrown error.
                    outcome = try {
                        target = null
                        resumeLabel = 1
                        val refreshed: Any? = if ((repository.items.value as List<*>).isEmpty()) {
                            repository.refresh(this)
                        } else {
                            done
                        }
                        if (refreshed === suspended) {
                            return suspended
                        }
                        done
                    } catch (e: Throwable) {
                        c_2.f(e)
                    }
                }
                // Any outcome other than a FailureBox writes a copy of the state with idle, using
                // the same retry loop.
                if (outcome !is FailureBox) {
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(
                                current,
                                CatalogUiState.copyWith(current as CatalogUiState, null, null, null, false, idle, 15)
                            )
                        ) {
                            break
                        }
                    }
                }
                // When Outcomes.exceptionOrNull finds an error in the outcome, the state is
                // written with idle again and showLoadError is called. This check runs
                // independently of the one above.
                if (Outcomes.exceptionOrNull(outcome) != null) {
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(
                                current,
                                CatalogUiState.copyWith(current as CatalogUiState, null, null, null, false, idle, 15)
                            )
                        ) {
                            break
                        }
                    }
                    viewModel.showLoadError()
                }
                return done
            }

            // Create the commerce profile in the background when it is missing
            19 -> {
                val sync = captured as CommerceProfileSync
                // target is the user session. The user is read on each entry, so the log message
                // written after a resume still has its id.
                val user = (target as UserSession).user
                val suspended = COROUTINE_SUSPENDED
                var failure: Exception? = null
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        try {
                            // An empty profile id is the only case that leads to creation;
                            // otherwise the block ends without any call.
                            if ((sync.profileStore as CommerceProfileStore).profileId().length == 0) {
                                Log.tree.info("Commerce profile missing for user " + user.id + ", attempting to create")
                                val service = sync.profileService
                                val request = UserMappers.toProfileRequest(user)
                                resumeLabel = 1
                                // The profile request is built from the user and sent through the
                                // profile service, and the block waits for it before ending.
                                if ((service as CommerceProfileClient).create(request, this) === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Exception) {
                            // Exceptions are logged below and not rethrown, so a failed creation
                            // does not fail the caller.
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            c_2.r(result)
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (failure != null) {
                    // Covers exceptions from both the first run and a resume at label 1.
                    Log.tree.error(failure, Strings.concat("Failed to create commerce profile in background for user ", user.id))
                }
                return Unit
            }

            // Validate the email, then request a password reset
            20 -> {
                // Runs in two suspending steps: validate the email (label 1), then request the
                // reset (label 2). Loading is Busy across both steps and returns to Idle on each
                // path that reaches an end.
                val viewModel = captured as ForgotPasswordViewModel
                val formState = viewModel.formState
                val loading = viewModel.loading
                val suspended = COROUTINE_SUSPENDED
                val resetResult: Any?
                if (resumeLabel == 0 || resumeLabel == 1) {
                    val email: String
                    val invalid: Any?
                    if (resumeLabel == 1) {
                        // The email was stored in target before validation, so the resumed call
                        // reads the same text that was validated.
                        email = target as String
                        c_2.r(result)
                        invalid = result
                    } else {
                        c_2.r(result)
                        // Busy is set only on the first entry, before anything can suspend.
                        loading.set(Busy.INSTANCE)
                        email = (formState.value as ForgotPasswordState).email.text
                        target = email
                        resumeLabel = 1
                        invalid = ForgotPasswordViewModel.isEmailInvalid(viewModel, email, this)
                        if (invalid === suspended) {
                            return suspended
                        }
                    }
                    // An invalid email marks the email field with an error and ends the block
                    // without any reset request.
                    if (invalid as Boolean) {
                        while (true) {
                            val current = formState.value
                            val state = current as ForgotPasswordState
                            if (formState.compareAndSet(
                                    current,
                                    ForgotPasswordState.copyWith(
                                        state, null,
                                        InputField.copyWith(state.email, null, false, true, null, InputRule(4), 0, 515071),
                                        1
                                    )
                                )
                            ) {
                                break
                            }
                        }
                        loading.set(Idle.INSTANCE)
                        return Unit
                    }
                    val resetPassword = viewModel.resetPassword
                    // target is cleared before the second suspension, because the email is not
                    // needed once the reset returns.
                    target = null
                    resumeLabel = 2
                    resetResult = (resetPassword as ResetPasswordUseCaseImpl).requestReset(email, this)
                    if (resetResult === suspended) {
                        return suspended
                    }
                } else {
                    if (resumeLabel != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    c_2.r(result)
                    resetResult = result
                }
                (resetResult as Outcome<*>).fold(ResetResultHandler(viewModel, 0), ResetResultHandler(viewModel, 1))
                // By this point, fold has already passed the outcome to one of the two
                // ResetResultHandler instances bound to the view model. Loading then returns to
                // Idle whichever one ran.
                loading.set(Idle.INSTANCE)
                return Unit
            }

            // Change the password and route each error to its field or a dialog
            21 -> {
                val idle = Idle.INSTANCE
                // A var, because on resume at label 1 it is read back from target, where it was
                // stored before the suspension.
                var viewModel = captured as ChangePasswordViewModel
                val suspended = COROUTINE_SUSPENDED
                val changeResult: Any?
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val form = viewModel.formState.value as ChangePasswordState
                        // Busy is set before the call, and loading returns to Idle on both success
                        // and failure.
                        viewModel.loading.set(Busy.INSTANCE)
                        val changePassword = viewModel.changePassword
                        val currentPassword = form.currentPassword.text
                        val newPassword = form.newPassword.text
                        target = viewModel
                        resumeLabel = 1
                        changeResult = (changePassword as ChangePasswordUseCaseImpl).changePassword(currentPassword, newPassword, this)
                        if (changeResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        viewModel = target as ChangePasswordViewModel
                        c_2.r(result)
                        changeResult = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val outcome = changeResult as Outcome<*>
                // Success posts the successful password change message to the snackbar state, then
                // navigates to toLoginAndSecurityStart with an empty bundle while popping up to
                // securityNavGraph. Without a nav controller, only the navigation is skipped.
                if (outcome is Success<*>) {
                    val snackbarState = viewModel.snackbar.state
                    while (true) {
                        val current = snackbarState.value
                        val message: Int = R.string.successful_password_change_message
                        if (snackbarState.compareAndSet(current, SnackbarMessage(message, null, 5))) {
                            break
                        }
                    }
                    val navigator = viewModel.navigator
                    val bundle: Bundle = bundleOf()
                    val options = NavOptionsFactory.popUpToGraph(R.id.securityNavGraph)
                    val navController = navigator.navController
                    if (navController != null) {
                        navController.navigate(R.id.toLoginAndSecurityStart, bundle, options)
                    }
                    viewModel.loading.set(idle)
                } else {
                    if (outcome !is Failure<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    val error = outcome.error
                    // UnrecognizedPasswordException marks the current password field with the
                    // failed login message. PasswordUsedRecentlyException marks the new password
                    // field, and any other error opens a dialog.
                    if (error is UnrecognizedPasswordException) {
                        val formState = viewModel.formState
                        val currentPassword = InputField.copyWith(
                            (formState.value as ChangePasswordState).currentPassword, null, false, true,
                            R.string.failed_login_error_message, InputRule(6), 0, 510975
                        )
                        // Same retry loop as in the other blocks: the latest form state is copied
                        // with the updated field and written only if it did not change in between.
                        while (true) {
                            val current = formState.value
                            if (formState.compareAndSet(
                                    current,
                                    ChangePasswordState.copyWith(current as ChangePasswordState, currentPassword, null, null, 6)
                                )
                            ) {
                                break
                            }
                        }
                    } else if (error is PasswordUsedRecentlyException) {
                        val formState = viewModel.formState
                        val newPassword = InputField.copyWith(
                            (formState.value as ChangePasswordState).newPassword, null, false, true,
                            R.string.previously_use_password_error_message, InputRule(5), 0, 510975
                        )
                        while (true) {
                            val current = formState.value
                            if (formState.compareAndSet(
                                    current,
                                    ChangePasswordState.copyWith(current as ChangePasswordState, null, newPassword, null, 5)
                                )
                            ) {
                                break
                            }
                        }
                    } else {
                        val dialogState = viewModel.dialogState
                        while (true) {
                            val current = dialogState.value
                            // The dialog shows profile_info_error_subtitle, with an
                            // androidx.activity.d0_2 built from the view model and the
                            // dismissDialog name and signature.
                            if (dialogState.compareAndSet(
                                    current,
                                    ErrorDialogs.create(
                                        R.string.profile_info_error_subtitle,
                                        androidx.activity.d0_2(
                                            0, viewModel, ChangePasswordViewModel::class.java,
                                            "dismissDialog", "dismissDialog()V", 0, 16
                                        )
                                    )
                                )
                            ) {
                                break
                            }
                        }
                    }
                    viewModel.loading.set(idle)
                }
                return Unit
            }

            22 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val sink = target as InteractionSink
                        val interaction = captured as PressInteraction
                        resumeLabel = 1
                        // Emits the captured press interaction to the sink, and ends once emit
                        // completes.
                        if (sink.emit(interaction, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            23 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val sink = target as InteractionSink
                        val interaction = captured as ReleaseInteraction
                        resumeLabel = 1
                        // Same as block 22, but emits the captured release interaction.
                        if (sink.emit(interaction, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Show the pressed state at the touch point for a short time
            24 -> {
                val view = target as PressableView
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val event = captured as MotionEvent
                        // Without a foreground drawable the view is not set pressed, but the delay
                        // still runs and pressed is set to false afterwards.
                        val foreground: Drawable? = view.foreground
                        if (foreground != null) {
                            if (foreground is RippleDrawable) {
                                // A ripple foreground is centered at the touch coordinates before
                                // the pressed state shows.
                                foreground.setHotspot(event.x, event.y)
                            }
                            view.isPressed = true
                        }
                        val pressDuration = view.pressDurationMillis
                        resumeLabel = 1
                        // The pressed state lasts for the view's pressDurationMillis, whether the
                        // delay returns directly or resumes at label 1.
                        if (Coroutines.delay(pressDuration, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                view.isPressed = false
                return Unit
            }

            25 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val handler = (target as LandingPageAction).a
                        val value = (captured as kotlin.jvm.internal.c0).u0
                        resumeLabel = 1
                        // The function held by the LandingPageAction target is invoked with the
                        // value read from captured and with this instance as continuation. The
                        // block ends when that call returns or resumes.
                        if (handler.invoke(value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            26 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val block = (target as ScheduleAction).a
                        val schedule = captured as ScheduleSpec
                        resumeLabel = 1
                        // The function held by the ScheduleAction target is invoked with the
                        // captured ScheduleSpec, and the block ends once that call completes.
                        if (block.invoke(schedule, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            27 -> {
                val manager = target as AppConfigManager
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        // Requests remote data payloads for two types, app_config and the captured
                        // string, and collects them into a ConfigCollector tied to the manager.
                        // The block returns only when that flow completes.
                        val payloads = manager.remoteData.payloadsFor(listOf("app_config", captured as String))
                        val collector = ConfigCollector(manager, 1)
                        resumeLabel = 1
                        if (payloads.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            28 -> {
                var done: Any = Unit
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val handler = target as q0_2
                        val httpError = captured as HttpError
                        val statusCode = httpError.statusCode
                        val statusMessage = httpError.statusMessage
                        // The captured HttpError is rebuilt as an HttpException from its status
                        // code and message, with null as the third argument, and handed to the
                        // handler together with this instance.
                        val error = HttpException(statusCode, statusMessage, null)
                        resumeLabel = 1
                        handler.invoke(error, this)
                        if (done === suspended) {
                            done = suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }

            else -> {
                // Reached for index 29, which create assigns to every unlisted index, and for any
                // other index not matched above. It hands the captured IOException to the handler
                // together with this instance.
                var done: Any = Unit
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        c_2.r(result)
                        val handler = target as q0_2
                        val error = captured as IOException
                        resumeLabel = 1
                        handler.invoke(error, this)
                        if (done === suspended) {
                            done = suspended
                        }
                    }
                    1 -> c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }
        }
    }
}
