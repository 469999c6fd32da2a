/*
 * Runs one of five suspend tasks chosen by a case id fixed at construction; the public
 * constructors fill shared generic fields, and each branch casts them back to its own types. Cases
 * 1 to 3 recompute a view model's state flow in a compare-and-set loop. Case 0 fetches colors for
 * one screen and emits the result to a shared flow, keyed by the model. Case 4 loads a Lottie
 * composition into a result holder and completes it with either the composition or the caught
 * error. The class is itself a suspend function of a coroutine scope, so it can be handed directly
 * to a launcher.
 */
package app.accountdeletion

import android.content.Context

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel

import animation.CompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec

import camera2.CameraCaptureRegistry

import com.bumptech.glide.f_2
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import com.evdarex.diy.service.authentication.domain.UserProfileRepository

import app.store.SessionStoreImpl as LocalDao

import app.events.EventRegistry
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import loader.CompositionLoader
import app.query.StoreQuery as QueryCallback
import app.session5.SessionController as LocalRepository
import retry.RetryHandler

import app.colorupdate.AuthViewModel
import app.colorupdate.ColorUpdateViewModel2
import app.colorupdate.FavoritesSnackBarState
import app.colorupdate.LoggedInState
import app.colorupdate.SnackBarViewModel

/**
 * All cases share the six fields; which fields are read, and as what type, depends only on caseId.
 */
class StateUpdateCoroutine private constructor(
    private val caseId: Int,
    private val target: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val source: Any?,
    private val state: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Meant for caseId 1 to 3, where target must be the matching view model; any other id falls
     * through to the composition load and fails its casts. The continuation is not kept.
     */
    constructor(viewModel: ViewModel, continuation: Continuation<*>?, caseId: Int) : this(caseId, viewModel, null, null, null, 0)

    /**
     * Case 0: the registry becomes target, the model becomes source, language and locale become
     * the two arguments, and state is passed through to fetchColors.
     */
    constructor(model: ColorScreenViewModel, language: String, locale: Locale, state: Int, registry: CameraCaptureRegistry) :
        this(0, registry, language, locale, model, state)

    /**
     * Case 4: the result state becomes target, context and spec become the arguments, and the
     * retry handler becomes source.
     */
    constructor(retryHandler: RetryHandler, context: Context, spec: LottieCompositionSpec, resultState: State<CompositionResult>) :
        this(4, resultState, context, spec, retryHandler, 0)

    /** The view models launch it in their scope (ids 1 to 3). */
    override suspend fun invoke(scope: CoroutineScope) {
        // Delegates to the no-argument invoke and drops its result, so this path returns Unit even
        // for case 0.
        invoke()
    }

    /**
     * Any id outside 0 to 3 falls to the composition load, so case 4 and every unknown id take the
     * same branch.
     */
    suspend operator fun invoke(): Any? = when (caseId) {
        0 -> runColorFetch()
        1 -> runFavoritesCheck()
        2 -> runLoginCheck()
        3 -> runRecommendedCheck()
        else -> runCompositionLoad()
    }

    suspend fun runLoginCheck() {
            val viewModel = target as AuthViewModel
            val flowVal = viewModel.state
            // Compare-and-set loop: starts over when the state changed meanwhile.
            while (true) {
                val oldValue = flowVal.value
                // The status is fetched again on every pass, because the fetch sits inside the
                // loop.
                val tokenStatus = (viewModel.loginUseCase as UserProfileRepository).getUserStatus()
                val logger = EventRegistry.eventBus
                logger.tag("FetchingUserDetails")
                logger.log("DeleteAccountButtonViewModel.updateUserStatus")
                // The new state records only whether the status is an InvalidSessionError2;
                // oldValue is read only to detect a concurrent write.
                val newValue = LoggedInState(tokenStatus is InvalidSessionError2)
                if (flowVal.compareAndSet(oldValue, newValue)) break
            }
        }

    suspend fun runFavoritesCheck(): Unit {
            val viewModel = target as SnackBarViewModel
            val flowVal = viewModel.state
            while (true) {
                val oldValue = flowVal.value
                // The card count is re-read on each pass, while the message and visibility flag
                // are copied from the value being compared, so a concurrent change to them
                // restarts the loop instead of being overwritten.
                val nk = viewModel.repository.countCards()
                val newValue = FavoritesSnackBarState(oldValue.snackBarMessage, nk, oldValue.shouldShowSnackBar)
                if (flowVal.compareAndSet(oldValue, newValue)) break
            }
        }

    /**
     * Returns the channel from fetchColors, and the pair of model key and channel is emitted to
     * resultFlow before the return.
     */
    suspend fun runColorFetch(): NetworkResult {
            val model = source as ColorScreenViewModel
            val lang = firstArg as String
            val locale = secondArg as Locale
            val channel = model.fetchColors(lang, locale, state)
            val registry = target as CameraCaptureRegistry
            (registry.resultFlow as MutableSharedFlow<Pair<Any?, Any?>>).emit(Pair(model.key, channel))
            return channel
        }

    suspend fun runCompositionLoad(): Unit {
            val resultState = target as State<CompositionResult>
            var exception: Throwable? = null
            var failedCount = 0
            // After a failure, the next pass takes the retry branch and breaks, so no second load
            // follows a failed one.
            while (!resultState.value.isDone.value) {
                if (failedCount != 0) {
                    // The retry handler is told about the failure, but loading is not tried again.
                    (source as RetryHandler).onRetry(failedCount, exception!!)
                    break
                }
                try {
                    val context = firstArg as Context
                    val spec = secondArg as LottieCompositionSpec
                    var fontsFolder: String? = "fonts/"
                    if ("fonts/".isBlank()) {
                        fontsFolder = null
                    } else if (!"fonts/".endsWith('/')) {
                        fontsFolder = "fonts/" + "/"
                    }
                    var fontExtension = ".ttf"
                    if (!".ttf".isBlank() && !".ttf".startsWith(".")) {
                        fontExtension = "." + ".ttf"
                    }
                    val composition = CompositionLoader.load(context, spec, null, fontsFolder, fontExtension, "__LottieInternalDefaultCacheKey__")
                    val result = resultState.value
                    // The lock on the holder and the isComplete check keep the deferred from being
                    // completed twice when another writer finished it first; in that case the new
                    // composition is dropped.
                    synchronized(result) {
                        if (!result.isComplete.value) {
                            result.composition.value = composition
                            result.deferred.complete(composition)
                        }
                    }
                } catch (e: Throwable) {
                    exception = e
                    failedCount++
                }
            }
            // The error is recorded only when a load threw and nothing completed the holder
            // meanwhile; if exception is null, for example because the loop never ran, the holder
            // is left unchanged.
            if (!resultState.value.isComplete.value && exception != null) {
                val result = resultState.value
                synchronized(result) {
                    if (!result.isComplete.value) {
                        result.error.value = exception
                        result.deferred.completeExceptionally(exception)
                    }
                }
            }
        }

    suspend fun runRecommendedCheck() {
            val viewModel = target as ColorUpdateViewModel2
            val flowVal = viewModel.uiState
            while (true) {
                val oldValue = flowVal.value
                val repository = viewModel.repository as LocalRepository
                // The recommended flag comes from the session controller's database through the
                // call on f_2, and its result is cast to Boolean; any other result type throws
                // ClassCastException.
                val isRecommended = f_2.C((repository.dao as LocalDao).database, true, false, QueryCallback(27)) as Boolean
                val newValue = app.colorupdate.State(isRecommended)
                if (flowVal.compareAndSet(oldValue, newValue)) break
            }
        }
}
