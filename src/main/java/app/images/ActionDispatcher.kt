/*
 * Maps an integer kind to one small action on an untyped payload, so one function class serves
 * many actions. invoke casts the payload to the type its kind expects, then either returns a value
 * or performs a side effect and returns Unit. Kind 0 supplies the disk cache that
 * NetworkFetcherFactory reads lazily. Other kinds clear listeners and dialog states, set up Gigya,
 * reset work scheduling or build views and flows. Any kind not matched, negatives included, runs
 * the render-session branch.
 */
package app.images

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.SavedStateHandles
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.accountdeletion.ColorScreenViewModel
import app.accountdeletion.CombinedFlow
import app.colors.SavedColorsViewModel
import app.colorupdate.ColorUpdateViewModel2
import app.colorupdate.StateUpdateAction
import app.coroutines3.RecomposerCore
import androidx.compose.runtime.Recomposer.State as RecomposerState
import kotlinx.coroutines.CancellableContinuation as FrameAwaiter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation as FrameAwaiterImpl
import kotlinx.coroutines.flow.SharingStarted
import app.inapp.CustomViewCallbacks
import app.models.ModelWrapper
import app.render.RenderSession
import app.render.RenderSessionImpl
import app.screenstate.PendingState
import app.screenstate.ScreenState
import app.session.SessionRepository
import app.session.SessionSuspendLambda
import app.sources.ModelSource
import coil3.ImageLoader as StoreHolder
import app.ui.TextResolver
import app.ui.pager.ImageHostView
import android.widget.ImageView as AdjustableImageView
import app.ui.widgets.CheckableHolder
import androidx.room.util.performBlocking
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl as WorkStore
import app.work.WorkTask
import app.work.cleanup.TaskCleaner
import app.work.jobs.JobHelpers
import app.work.jobs.SchedulerCompat
import app.work.query.WorkQueryFunction
import com.gigya.android.sdk.Config
import com.gigya.android.sdk.Gigya
import com.evdarex.diy.account.manager.presentation.login.LoginEntryFragment
import com.evdarex.diy.account.manager.presentation.manage.ChangePasswordFragment
import com.evdarex.diy.account.manager.presentation.manage.DeleteAccountFragment
import com.evdarex.diy.account.manager.presentation.profile.EditProfileDetailsFragment
import com.evdarex.diy.account.manager.presentation.profile.LinkProfileAction
import com.evdarex.diy.feature.account.tab.presentation.screen.landing.AccountLandingViewFragment
import com.evdarex.diy.service.authentication.data.GigyaProvider
import com.evdarex.diy.service.authentication.domain.GigyaAuthenticator
import com.evdarex.diy.service.authentication.domain.GigyaRegistrationRepository
import com.evdarex.diy.service.authentication.domain.SWAccount
import login.AccountViewModel
import login.LoginViewModel
import login.PasswordEntryAction
import view.render.ViewRenderer
import widgets.ScoreSelectorView
import java.util.concurrent.Callable

/**
 * Runs one of several small actions, chosen by [kind], on the given [payload].
 */
class ActionDispatcher(val kind: Int, val payload: Any?) : () -> Any? {

    /**
     * A payload of the wrong type for its kind throws ClassCastException at the cast; kinds that
     * only have side effects return Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Read only when the lazy built in NetworkFetcherFactory.create is first accessed,
                // not when the dispatcher is constructed.
                return (payload as StoreHolder).diskCache
            }
            1 -> {
                return SavedStateHandles.viewModelFor(payload as ViewModelStoreOwner)
            }
            2 -> {
                (payload as SavedColorsViewModel).resetPendingState()
                return Unit
            }
            3 -> {
                // Retries compareAndSet with the value just read until no other write lands in
                // between, so the error state ends as null even under concurrent updates.
                val dialogState = (payload as AccountViewModel).errorState
                do {
                    val current = dialogState.value
                } while (!dialogState.compareAndSet(current, null))
                return Unit
            }
            4 -> {
                // Same clearing loop as kind 3, reached through the fragment's delegate, whose
                // value is read on each call.
                val dialogState = (payload as LoginEntryFragment).socialViewModelDelegate.value.errorState
                do {
                    val current = dialogState.value
                } while (!dialogState.compareAndSet(current, null))
                return Unit
            }
            5 -> {
                (payload as PasswordEntryAction).invoke()
                return Unit
            }
            6 -> {
                // Same clearing loop as kind 3, on the login view model.
                val dialogState = (payload as LoginViewModel).errorState
                do {
                    val current = dialogState.value
                } while (!dialogState.compareAndSet(current, null))
                return Unit
            }
            7 -> {
                val coreObject = payload as RecomposerCore
                var awaiterObject: FrameAwaiter<Unit>? = null
                // The awaiter is taken under the lock so no other caller can take the same one; it
                // is resumed only after the lock is released.
                synchronized(coreObject.lock) {
                    awaiterObject = coreObject.takeFrameAwaiter()
                    val stateObject = coreObject.runnerState.value
                    // Any state at or before ShuttingDown in enum order throws here, and the
                    // awaiter taken above is then not resumed.
                    if (stateObject.compareTo(RecomposerState.ShuttingDown) <= 0) {
                        throw CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            coreObject.closeCause,
                        )
                    }
                }
                val frame = awaiterObject
                // Null when no awaiter was pending, in which case nothing is resumed.
                if (frame != null) {
                    (frame as FrameAwaiterImpl<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            // Kinds 8 to 10 detach a listener by setting it to null.
            8 -> {
                (payload as CheckableHolder).setCheckedChangeListener(null)
                return Unit
            }
            9 -> {
                (payload as View).setOnClickListener(null)
                return Unit
            }
            10 -> {
                (payload as ScoreSelectorView).setOnScoreSelectedListener(null)
                return Unit
            }
            11 -> {
                // Wraps the source in a new ModelWrapper on every call; nothing is cached.
                return ModelWrapper(payload as ModelSource)
            }
            // Writes null directly, without the compareAndSet loop used by kinds 3, 4 and 6.
            12 -> {
                (payload as ChangePasswordFragment).viewModelDelegate.value.dialogState.value = null
                return Unit
            }
            13 -> {
                val provider = payload as GigyaProvider
                // The application is set before getInstance, which is typed to SWAccount; the
                // non-null assertion throws if getInstance returns null.
                Gigya.setApplication(provider.application)
                val instance = Gigya.getInstance(SWAccount::class.java)!!
                instance.init("YOUR_GIGYA_API_KEY", "us1.gigya.com")
                Gigya.getContainer().get(Config::class.java).setSessionVerificationInterval(60)
                // The account config is changed in place to include data, profile and
                // subscriptions plus the extra address field, then applied before the instance is
                // returned.
                val accountConfig = provider.accountConfig
                accountConfig.setInclude(arrayOf("data", "profile", "subscriptions"))
                accountConfig.setExtraProfileFields(arrayOf("address"))
                instance.setAccountConfig(accountConfig)
                return instance
            }
            // Kinds 14 and 15 each return the Gigya object held by a different source.
            14 -> {
                return (payload as GigyaAuthenticator).dataSource.getGigya()
            }
            15 -> {
                return (payload as GigyaRegistrationRepository).accountsApi.getGigya()
            }
            16 -> {
                val holder = (payload as DeleteAccountFragment).viewModel
                // Skips the reset when the state is already pending; otherwise it loops until a
                // fresh PendingState with INITIAL is swapped in.
                if (holder.uiState.value !is PendingState) {
                    val state = holder.uiState
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(current, PendingState(ScreenState.INITIAL)))
                }
                return Unit
            }
            17 -> {
                // Only builds a message string; the handler cast throws ClassCastException if the
                // handler is not CustomViewCallbacks.
                return "No handler found for custom view: " + ((payload as ViewRenderer).handler as CustomViewCallbacks).message
            }
            18 -> {
                val view = payload as ImageHostView
                val config = view.config
                val context = view.context
                val imageView = AdjustableImageView(context)
                imageView.id = config.viewId
                // -1 is MATCH_PARENT for both width and height, so the image fills its frame.
                imageView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                imageView.adjustViewBounds = true
                imageView.setPadding(0, 0, 0, 0)
                val imageContext = imageView.context
                val resolved = config.resolveDescription(imageContext, null)
                var description = resolved.text
                // Falls back to resolving by key when the config gives no direct text.
                if (description == null) {
                    description = TextResolver.resolve(imageContext, null, resolved.key)
                }
                // A null or empty description leaves contentDescription unset.
                if (description != null && description.length != 0) {
                    imageView.contentDescription = description
                }
                return imageView
            }
            19 -> {
                TaskCleaner.cleanup(payload as WorkTask)
                return Unit
            }
            20 -> {
                val store = payload as WorkStore
                val workDatabase = store.workDatabase
                val context = store.applicationContext
                // On SDK 34 and above, the jobs of the compat scheduler are also cancelled first.
                if (Build.VERSION.SDK_INT >= 34) {
                    SchedulerCompat.scheduler(context).cancelAll()
                }
                // "jobscheduler" is the JobScheduler service name; the nullable cast keeps a null
                // result.
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = JobHelpers.pendingJobs(context, jobScheduler)
                // Each pending job is cancelled by id; a null or empty list cancels nothing.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (job in pendingJobs) {
                        JobHelpers.cancelJob(jobScheduler, (job as JobInfo).id)
                    }
                }
                (performBlocking(workDatabase, false, true, WorkQueryFunction(4)) as Number).toInt()
                // Rescheduling comes last, after every old job is cancelled and the blocking
                // database query above has run; that query's count is not used.
                Schedulers.schedule(store.configuration, workDatabase, store.schedulers)
                return Unit
            }
            21 -> {
                val fragment = payload as AccountLandingViewFragment
                fragment.viewModel.reload()
                fragment.analyticsTracker.logScreenName("Account")
                return Unit
            }
            22 -> {
                // Only returns a log message; nothing is updated here.
                return "Updating remote data store for source " + (payload as ColorScreenViewModel).source
            }
            23 -> {
                // Any exception thrown by call propagates to the caller of invoke.
                return (payload as Callable<*>).call()
            }
            24 -> {
                (payload as Runnable).run()
                return Unit
            }
            25 -> {
                (payload as EditProfileDetailsFragment).viewModel.dismissErrorDialog()
                return Unit
            }
            26 -> {
                (payload as LinkProfileAction).invoke()
                return Unit
            }
            27 -> {
                val repository = payload as SessionRepository
                val updates = repository.contactIds
                val store = repository.stateFlow
                // Keeps both inputs as a Pair, so the transform sees each id together with its
                // token.
                val task: suspend (String, java.util.UUID) -> Pair<String, java.util.UUID> = { contactId, changeToken -> contactId to changeToken }
                val combined = CombinedFlow(updates, store, task, 2)
                val transform = SessionSuspendLambda(0, repository)
                // transformLatest cancels the running transform when a new pair arrives; shareIn
                // keeps the upstream alive 100 ms after the last subscriber leaves and replays the
                // latest value to new subscribers.
                return combined.transformLatest<Pair<String, java.util.UUID>, Any?>(transform).shareIn(
                    repository.scope,
                    SharingStarted.WhileSubscribed(100L),
                    1,
                )
            }
            28 -> {
                val viewModel = payload as ColorUpdateViewModel2
                // Launches in the view model's scope and returns at once, so the update is
                // cancelled together with the view model.
                viewModel.viewModelScope.launch(block = StateUpdateAction(viewModel, null))
                return Unit
            }
            else -> {
                // Reached by every kind not listed above; begin, activate and end run in that
                // order on the same session.
                val session: RenderSession = payload as RenderSessionImpl
                session.begin()
                session.activate()
                session.end()
                return Unit
            }
        }
    }
}
