/*
 * Runs one of many unrelated reactions, chosen by an integer kind: view updates for address,
 * Google Pay and logo screens, SQL deletes, page and result tracking, job restarts, cache
 * invalidation and form-event routing. Construction fixes kind and data, and invoke then picks the
 * input, either the stored value or the call's argument, and passes it to run. Each branch of run
 * casts data and the input to the types it needs, so a mismatched combination throws
 * ClassCastException. Kinds 7, 11 and 14 return a Boolean, and every other kind returns Unit.
 */
package app.checkout.ui

import addressmodel.AddressOutputData
import app.checkout3.StatusRepository
import app.checkout3.SuspendBody
import app.norvatra.RecommendationsViewModel
import app.norvatra.ViewedResults
import app.coroutines3.LayoutModifier
import app.support.CommonUtils
import app.util6.LocalizationModel
import caching.CacheEntry
import view.render.ColorListViewModel
import colorlist.NavigationDirection
import com.adyen.checkout.components.core.internal.data.model.StatusResponse
import com.adyen.checkout.googlepay.internal.ui.GooglePayFragment
import com.adyen.checkout.ui.core.internal.ui.LogoSize
import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput
import com.adyen.checkout.ui.core.internal.ui.view.ProcessingPaymentView
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.button.PayButton
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.app.presentation.OnboardingViewFragment
import contacts.ContactManager
import dbactions.ListBindingAction
import dbactions.ListStatementAction
import events.EventDao
import forms.BackPressed
import app.form.FormEvent
import forms.FormState
import forms.PrimaryAction
import forms.ValueChanged
import googlepaystate.GooglePayViewState
import googlepayui.GooglePayButtonView
import googlepayui.GooglePayProcessingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.LoggerHolder
import logodelegate.DefaultLogoTextDelegate
import logomodel.LogoTextOutputData
import logoview.LogoTextView
import paging.DefaultPageState
import selection.SelectableItem
import selectors.SortSelector
import storage.ConstraintDao
import storage.StateTransition
import sync.Completed
import sync.SyncState

/**
 * Suspend block whose work is chosen by [kind]; [data] is fixed at construction and
 * [value] is either fixed too or taken from the invocation argument.
 */
class StateUpdateCoroutine(
    val kind: Int,
    var value: Any?,
    val data: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Here value starts as null, and it is read only by kinds 1, 5, 8, 12 and 15.
     */
    constructor(data: Any?, kind: Int) : this(kind, null, data)

    /**
     * Kind 16 has no branch of its own, so it reaches the else branch, which calls function with
     * the argument.
     */
    constructor(function: Function1<Any?, Any?>) : this(16, null, function)

    /**
     * Nothing in run suspends, so each branch completes synchronously on the calling coroutine.
     */
    override suspend fun invoke(argument: Any?): Any? =
        when (kind) {
            // these kinds were constructed with their input already set
            1, 5, 8, 12, 15 -> run(value)
            else -> run(argument)
        }

    /**
     * This parameter shadows the field and holds whichever input invoke selected.
     */
    private fun run(value: Any?): Any? {
        // 8 is the Android View.GONE constant, and the 0 used below is View.VISIBLE.
        val gone = 8
        val ok = true
        when (kind) {
            0 -> {
                val state = value as AddressOutputData
                val addressFormInput = data as AddressFormInput
                // Form state is passed before the option list, each to its own AddressFormInput
                // helper.
                AddressFormInput.n(addressFormInput, state.formState)
                AddressFormInput.o(addressFormInput, state.options as List<*>)
            }
            // Deletes the constraints whose ids are in data. A helper extends the SQL using the id
            // count, and ListBindingAction runs the statement on the DAO's database together with
            // ids.
            1 -> {
                val summaryDelegate = value as ConstraintDao
                val ids = data as ArrayList<*>
                val sb = StringBuilder()
                sb.append("DELETE FROM constraints WHERE (constraintId IN (")
                d5_2.c(sb, ids.size)
                // Two closing parentheses match the two opened in "(constraintId IN (".
                val rawSql = sb.append("))").toString()
                com.bumptech.glide.f_2.A(summaryDelegate.database, false, true, ListBindingAction(1, rawSql, ids))
            }
            2 -> {
                val viewState = value as GooglePayViewState
                val payView = data as GooglePayButtonView
                val payButton = payView.binding.payButton as PayButton
                // The pay button is removed from layout rather than hidden when showPayButton is
                // false.
                payButton.visibility = if (viewState.showPayButton) 0 else gone
            }
            3 -> {
                val task = value as Task<*>
                val fragment = data as GooglePayFragment
                fragment.v0.a(task)
            }
            4 -> {
                val viewState = value as GooglePayViewState
                val processingView = data as GooglePayProcessingView
                val processingPaymentView = processingView.binding.processingPaymentView as ProcessingPaymentView
                // Same pattern as kind 2, driven by showProcessing on the processing view.
                processingPaymentView.visibility = if (viewState.showProcessing) 0 else gone
            }
            5 -> {
                val pageState = value as DefaultPageState
                // The current page is reported when it differs from the settled page or already
                // equals the target page. Example: current 2, settled 1, target 3 is reported;
                // current 3, settled 3, target 3 is reported; current 2, settled 2, target 3 is
                // skipped.
                if (pageState.currentPage() != (pageState.settledPageState.value as Number).toInt() ||
                    pageState.currentPage() == pageState.targetPage()
                ) {
                    val callback = data as Function1<Any?, Any?>
                    callback.invoke(pageState.currentPage())
                }
            }
            6 -> {
                val results = value as List<*>
                val viewModel = data as RecommendationsViewModel
                val sharedPreferencesDelegate = viewModel.seenResultCountState
                val seenCount = sharedPreferencesDelegate.intValue()
                // Only growth beyond the stored count sets the second ViewedResults flag;
                // viewedAllResults keeps its value. Example: stored 3 and 5 results sets the flag,
                // and stored 5 with 5 results leaves the state alone.
                if (results.size > seenCount) {
                    val mutableStateFlow = viewModel.stateFlow
                    mutableStateFlow.update { current ->
                        current.copy(
                            viewedResults = ViewedResults(current.viewedResults.viewedAllResults, true),
                        )
                    }
                }
                // This runs either way, so the stored count follows the latest size, including
                // when the list shrinks.
                sharedPreferencesDelegate.updateIntValue(results.size)
            }
            7 -> {
                val selectors = arrayOf<Function1<*, *>>(SortSelector(22), SortSelector(23))
                // The result is whether data is the first element after sorting with a comparator
                // built from the two SortSelector selectors. An empty set gives null, so the
                // result is false.
                return (value as Set<*>)
                    .sortedWith(com.facebook.react.uimanager.a_2(3, selectors))
                    .firstOrNull() == data as SelectableItem
            }
            8 -> {
                val visible = value as LayoutModifier
                // The splash flag is cleared only when the modifier's value is true; a fragment
                // without an activity is left alone.
                if (visible.value as Boolean) {
                    val activity = (data as OnboardingViewFragment).activity as MainActivity?
                    if (activity != null) {
                        activity.splashVisible = false
                    }
                }
            }
            9 -> {
                val statusResult = value as Result<*>
                val level = LogLevel.DEBUG
                // The tag and message are built only when debug logging is enabled. A failed
                // Result has no response, so the message ends in "null".
                if (LoggerHolder.logger.isLoggable(level)) {
                    val name = StatusRepository::class.java.name
                    val simpleName = name.substringAfterLast('$')
                    val fileName = simpleName.substringAfterLast('.', simpleName)
                    // The tag keeps the text after the last '$' and then after the last '.', and
                    // drops a trailing "Kt". Example: "app.checkout3.StatusRepository" gives
                    // "CO.StatusRepository", and "a.b.Outer$Inner" gives "CO.Inner".
                    val tag = "CO." + (if (fileName.length != 0) fileName.removeSuffix("Kt") else name)
                    val logger = LoggerHolder.logger
                    val response = statusResult.getOrNull() as StatusResponse?
                    logger.logMessage(level, tag, "Emitting status: " + response?.resultCode, null)
                }
            }
            10 -> {
                val outputData = value as LogoTextOutputData
                val logoTextView = data as LogoTextView
                val level = LogLevel.DEBUG
                if (LoggerHolder.logger.isLoggable(level)) {
                    val name = logoTextView.javaClass.name
                    val simpleName = name.substringAfterLast('$')
                    val fileName = simpleName.substringAfterLast('.', simpleName)
                    val tag = "CO." + (if (fileName.length != 0) fileName.removeSuffix("Kt") else name)
                    LoggerHolder.logger.logMessage(level, tag, "outputDataChanged", null)
                }
                val logoName = outputData.logoName
                // A null or empty logo name leaves the image view as it was.
                if (logoName != null && logoName.length != 0) {
                    val logoImageView = logoTextView.binding.logoImageView
                    val delegate = logoTextView.delegate
                    CommonUtils.loadLogo(
                        logoImageView,
                        (delegate as DefaultLogoTextDelegate).params.baseParams.environment,
                        logoName,
                        LogoSize.MEDIUM,
                        116,
                    )
                }
                val textResId = outputData.textResId
                // A null textResId leaves the existing title text in place.
                if (textResId != null) {
                    val titleTextView = logoTextView.binding.titleTextView
                    val localizedContext = logoTextView.localizedContext
                    titleTextView.setText(localizedContext.getString(textResId))
                }
            }
            11 -> {
                val coroutineScope = value as CoroutineScope
                val model = data as LocalizationModel
                // Takes the previous job out of jobRef, leaving null. The new coroutine's
                // SuspendBody receives that job.
                val previousJob = model.jobRef.getAndSet(null) as Job?
                return model.jobRef.compareAndSet(
                    null,
                    coroutineScope.launch(block = SuspendBody(previousJob, model, null, 5)),
                )
            }
            12 -> {
                val manager = value as ContactManager
                val cache = manager.cache
                val country = data as String
                // Both fields are reset together under the cache lock, and only when the cached
                // key equals this country.
                synchronized(cache.lock) {
                    val entry = cache.entry
                    if (entry != null && (entry as CacheEntry).key == country) {
                        cache.entry = null
                        cache.timestamp = 0L
                    }
                }
            }
            13 -> {
                val colorListViewModel = data as ColorListViewModel
                val sharedFlow = colorListViewModel.formStore
                val formEvent = value as FormEvent
                // Event types other than these three are ignored.
                if (formEvent is ValueChanged) {
                    colorListViewModel.onValueChanged(formEvent.value)
                } else if (formEvent is BackPressed) {
                    sharedFlow.update(StateTransition(21, NavigationDirection.BACK, colorListViewModel))
                } else if (formEvent is PrimaryAction) {
                    // The primary action submits on the last step and otherwise moves to the next
                    // step.
                    if ((sharedFlow.state.value as FormState).isLastStep) {
                        colorListViewModel.submit()
                    } else {
                        colorListViewModel.goToNextStep()
                    }
                }
            }
            14 -> {
                val state = value as SyncState
                // Returns true only for a Completed state whose version is not newer than data's.
                // Example: with data at version 3, Completed 2 or 3 gives true, Completed 4 gives
                // false, and any state that is not Completed gives false.
                return if (state !is Completed || state.version > (data as SyncState).version) false else ok
            }
            // Same delete pattern as kind 1, applied to events and run through
            // ListStatementAction.
            15 -> {
                val cursor = value as EventDao
                val ids = data as List<*>
                val sb0 = StringBuilder()
                sb0.append("DELETE FROM events WHERE eventId IN (")
                d5_2.c(sb0, ids.size)
                // A single closing parenthesis here, because this query opens only one.
                val sqlStatement = sb0.append(")").toString()
                com.bumptech.glide.f_2.A(cursor.database, false, true, ListStatementAction(8, sqlStatement, ids))
            }
            else -> {
                // Kind 16 and any unlisted kind call data as a function with the input and discard
                // what it returns.
                val callback = data as Function1<Any?, Any?>
                callback.invoke(value)
            }
        }
        // Branches that do not return early all yield Unit.
        return Unit
    }
}
