/*
 * Runs one of 23 short actions against a stored target object, chosen by caseId. The actions
 * update view-model state, route login and checkout navigation, prefill checkout forms, and enrich
 * and queue analytics events. invoke builds a fresh instance through create, which copies this
 * task's target and caseId, and then runs invokeSuspend on that copy with a successful Unit
 * result. Each case is made of plain calls and finishes before it returns. Shared state lives
 * outside the class: target's flows and repositories, and the AppLog singleton used when events
 * are queued. caseId must match the runtime type of target, because each case casts target and
 * throws ClassCastException on a mismatch.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.colordetail

import app.account.ui.AccountStateViewModel
import app.account.ui.QaDashboardState
import app.result.ResultData
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.version.VersionInfo
import authevents.LinkingRequest
import authevents.RegistrationRequest
import app.ui3.DebugBuildChecker
import photo.navigation.CameraScreenViewModel
import photo.navigation.ToCameraAction
import checkout.contact.CheckoutContactInputData
import checkout.contact.CheckoutState
import checkout.contact.ContentViewModel
import checkout.contact.LoadState
import checkoutshipping.Changed
import app.address.ui.CheckoutShippingInputData
import app.address.ui.CheckoutShippingViewModel
import checkoutshipping.Invalid
import checkoutshipping.ShippingState
import app.checkout2.LocalizedMessages
import colorlist.ColorListEvent
import app.colorupdate.ColorMixUiState
import app.colorupdate.LocalizationViewModel
import app.colorupdate.StartupCoroutine
import view.render.ColorListViewModel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.sessions.settings.SessionConfigs
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthState
import com.evdarex.diy.service.authentication.domain.ExpiredSessionError
import com.evdarex.diy.service.authentication.domain.LinkingRequiredError
import com.evdarex.diy.service.authentication.domain.ReadyState
import com.evdarex.diy.service.authentication.domain.RegistrationPendingResult
import dialogs.ShowableDialog
import eventqueue.AppLog
import app.findcolor.FindColorViewModel
import app.work.query.WorkQueryFunction
import app.forms.DefaultVariant
import app.forms.LocaleSettings
import app.forms.OutlinedVariant
import app.forms.StyleVariants
import app.forminput.CeInputModel
import app.forminput.LocaleEnabledInputModel
import app.forminput.LocaleInputModels
import app.forminput.Regions
import androidx.compose.ui.text.input.ImeAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.util3.Idle
import app.ui.util3.Initial
import app.credentials.DefaultLocaleProvider
import login.LoginViewModel
import login.PasswordEntryViewModel
import login.SocialLoginState
import navhelpers.NavOptionsFactory
import pager.PagerState
import event.Payload
import checkout.card.CardStatus
import checkout.card.PaymentState
import checkout.card.PaymentViewModel
import app.cart.ui.PromoViewModel
import adapters.State as SampleOrderState
import adapters.SampleViewModel
import app.automation.ScheduleManager
import app.automation.StartupTask
import app.settings2.SearchViewModel
import app.settings2.SettingsState
import app.session5.SessionController
import app.account2.ShippingDetailsModel
import app.account2.ShippingDetailsStore
import app.experience.ValidationStatus
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.Continuation
import okio.blackholeSink
import okio.buffer

/**
 * target is the object the chosen action works on. caseId picks the action: values 0 to 21 each
 * have their own branch, and any other value falls through to the SessionController branch.
 */
class CoroutineTask(
    val target: Any?,
    completion: Continuation<*>?,
    val caseId: Int,
) : p40.i_2(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Builds the new instance only from this task's target and caseId, so value reaches nothing.
     * Each branch casts target to its case's type before wrapping it, which fails fast on a
     * mismatch. Any caseId outside 0..21 yields a task with caseId 22, so it runs the
     * SessionController branch.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> CoroutineTask(target as ColorDetailViewModel?, completion, 0)
            1 -> CoroutineTask(target as PasswordEntryViewModel?, completion, 1)
            2 -> CoroutineTask(target as LoginViewModel?, completion, 2)
            3 -> CoroutineTask(target as AccountStateViewModel?, completion, 3)
            4 -> CoroutineTask(target as LocalizationViewModel?, completion, 4)
            5 -> CoroutineTask(target as SampleViewModel?, completion, 5)
            6 -> CoroutineTask(target as FindColorViewModel?, completion, 6)
            7 -> CoroutineTask(target as PromoViewModel?, completion, 7)
            8 -> CoroutineTask(target as (() -> Any?)?, completion, 8)
            9 -> CoroutineTask(target as ScheduleManager?, completion, 9)
            10 -> CoroutineTask(target as StartupTask?, completion, 10)
            11 -> CoroutineTask(target as SessionConfigs?, completion, 11)
            12 -> CoroutineTask(target as PaymentViewModel?, completion, 12)
            13 -> CoroutineTask(target as ShowableDialog?, completion, 13)
            14 -> CoroutineTask(target as ContentViewModel?, completion, 14)
            15 -> CoroutineTask(target as Payload?, completion, 15)
            16 -> CoroutineTask(target as CheckoutShippingViewModel?, completion, 16)
            17 -> CoroutineTask(target as c2.b1_2<*>?, completion, 17)
            18 -> CoroutineTask(target as CameraScreenViewModel?, completion, 18)
            19 -> CoroutineTask(target as u8.d_2?, completion, 19)
            20 -> CoroutineTask(target as ColorListViewModel?, completion, 20)
            21 -> CoroutineTask(target as SearchViewModel?, completion, 21)
            else -> CoroutineTask(target as SessionController?, completion, 22)
        }
    }

    /**
     * p1 is cast to the type its case expects and is then unused, since create ignores it. A p1 of
     * another non-null type still throws here. Cases 11 and 19 return whatever invokeSuspend
     * returns; for case 11 that is the SessionConfigs target itself. All other cases return Unit.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        10 -> {
            (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
            Unit
        }
        11 -> (create(p1 as SessionConfigs?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
        19 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
        else -> {
            (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
            Unit
        }
    }

    /**
     * result is never read. Each branch runs plain calls and returns, with no suspension point.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.caseId) {
            0 -> {
                // Reads the sheet state twice, so both reads must be BottomSheetState. The name
                // and id are sent to the listener under the "color_detail_page" result.
                target as ColorDetailViewModel
                val sampleProvider = target.sampleProvider
                val identifier = (target.uiState.value as BottomSheetState).details.identifier
                val str = (target.uiState.value as BottomSheetState).details.name
                val resultData = ResultData("color_detail_page")
                resultData.put("color_name", str)
                resultData.put("color_id", identifier)
                sampleProvider.listener.onResult(resultData)
                return Unit
            }
            1 -> {
                target as PasswordEntryViewModel
                // email holds the navigator, not an address. Each navigating branch pops up to
                // loginEntryNavGraph, and a null navController skips navigation with no fallback.
                val email = target.navigator
                val userStatus = target.uiState.value.status
                when (userStatus) {
                    is LinkingRequiredError -> {
                        // Linking data is stored in accountRepository before the link-profile
                        // screen opens, so it is in place when that screen reads it.
                        target.accountRepository.setState(userStatus.linkingData)
                        val navOptions = NavOptionsFactory.popUpTo(R.id.loginEntryNavGraph)
                        val navController = email.navController
                        if (navController != null) {
                            val bundle = Bundle()
                            bundle.putString("socialProvider", "")
                            navController.navigate(R.id.toLinkProfile, bundle, navOptions)
                        }
                    }
                    is ExpiredSessionError -> {
                        val navOptions = NavOptionsFactory.popUpTo(R.id.loginEntryNavGraph)
                        val navController = email.navController
                        if (navController != null) {
                            val bundle = Bundle()
                            bundle.putString("socialProvider", "")
                            navController.navigate(R.id.toCompleteProfile, bundle, navOptions)
                        }
                    }
                    is ReadyState -> {
                        val navOptions = NavOptionsFactory.popUpTo(R.id.loginEntryNavGraph)
                        val navController = email.navController
                        if (navController != null) {
                            val bundle = Bundle()
                            bundle.putString("socialProvider", "")
                            navController.navigate(R.id.toVerifyEmail, bundle, navOptions)
                        }
                    }
                    else -> {
                        // Any other status leaves the login flow by popping the login entry graph.
                        email.popBackStackIds(listOf(R.id.loginEntryNavGraph))
                    }
                }
                return Unit
            }
            2 -> {
                target as LoginViewModel
                val signInStatus = target.loginStatus
                val value = target.formState
                val sessionRepository = target.sessionRepository
                // The registration-pending and linking cases hand a request to navigationCallback,
                // which does nothing if the callback is null. The other two statuses navigate
                // directly.
                val bool = signInStatus.value as AuthState
                if (bool is RegistrationPendingResult) {
                    val regToken = bool.regToken
                    val request = RegistrationRequest(regToken, "")
                    sessionRepository.navigationCallback?.invoke(request)
                } else if (bool is ExpiredSessionError) {
                    // formState is cast to SocialLoginState only in the branches that need a
                    // provider, so the registration branch works whatever the form state holds.
                    val socialLoginState = value.value as SocialLoginState
                    val provider = socialLoginState.provider
                    val navOptions = NavOptionsFactory.popUpTo(R.id.loginEntryNavGraph)
                    val navController = sessionRepository.navController
                    if (navController != null) {
                        val bundle = Bundle()
                        bundle.putString("socialProvider", provider)
                        navController.navigate(R.id.toCompleteProfile, bundle, navOptions)
                    }
                } else if (bool is ReadyState) {
                    val socialLoginState = value.value as SocialLoginState
                    val provider = socialLoginState.provider
                    val navOptions = NavOptionsFactory.popUpTo(R.id.loginEntryNavGraph)
                    val navController = sessionRepository.navController
                    if (navController != null) {
                        val bundle = Bundle()
                        bundle.putString("socialProvider", provider)
                        navController.navigate(R.id.toVerifyEmail, bundle, navOptions)
                    }
                } else if (bool is LinkingRequiredError) {
                    val socialLoginState = value.value as SocialLoginState
                    val provider = socialLoginState.provider
                    val request = LinkingRequest(provider)
                    sessionRepository.navigationCallback?.invoke(request)
                } else {
                    // Any other AuthState pops the login entry graph.
                    sessionRepository.popBackStackIds(listOf(R.id.loginEntryNavGraph))
                }
                return Unit
            }
            3 -> {
                target as AccountStateViewModel
                val accountRepository = target.repository
                // Splitting on "-" gives five pieces. first is "2.4.0" and last is "6717", and
                // those two make up VersionInfo.
                val versionName = "2.4.0-release-2.4.0-Galaxy-6717".split("-")
                val first = versionName.first()
                val last = versionName.last()
                // The result is not used.
                (accountRepository as DebugBuildChecker).isDebugBuild()
                val versionInfo = VersionInfo(first, last)
                val uiState = target.uiState
                // Compare-and-set retry loop: if another writer changes uiState between the read
                // and the write, compareAndSet fails and the copy is rebuilt from the fresh value.
                // Other fields set by that writer are kept.
                do {
                    val existingState = uiState.value
                } while (!uiState.compareAndSet(existingState, (existingState as QaDashboardState).copy(versionInfo)))
                return Unit
            }
            4 -> {
                target as LocalizationViewModel
                val mutableStateFlow = target.uiState
                // Clears the search query and marks it inactive, retrying the same way as the loop
                // above if the state changes mid-update.
                do {
                    val value = mutableStateFlow.value
                } while (!mutableStateFlow.compareAndSet(
                        value,
                        (value as ColorMixUiState).copy(query = "", isQueryActive = false),
                    )
                )
                return Unit
            }
            5 -> {
                target as SampleViewModel
                val sampleApi = target.sampleApi
                // isUSView is true only when the resolved locale's country code equals
                // Locale.US's. For example, a locale with country "GB" gives false.
                val locale = (sampleApi as DefaultLocaleProvider).resolveLocale()
                val mutableStateFlow = target.uiState
                do {
                    val sampleOrderState = mutableStateFlow.value
                } while (!mutableStateFlow.compareAndSet(
                        sampleOrderState,
                        (sampleOrderState as SampleOrderState).copy(
                            isUSView = locale.country == Locale.US.country,
                        ),
                    )
                )
                return Unit
            }
            6 -> {
                target as FindColorViewModel
                target.reload()
                return Unit
            }
            7 -> {
                target as PromoViewModel
                // Launches StartupCoroutine case 6 in the view model's scope and returns at once,
                // without waiting for it. The work is cancelled when that scope is.
                target.viewModelScope.launch(block = StartupCoroutine(target, null, 6))
                return Unit
            }
            8 -> {
                (target as () -> Any?).invoke()
                return Unit
            }
            9 -> {
                target as ScheduleManager
                // Passes the target's workQueue together with a WorkQueryFunction built with 13.
                k40.w_2.u(target.workQueue, WorkQueryFunction(13))
                return Unit
            }
            10 -> {
                target as StartupTask
                val jb = target.job
                // A new startup coroutine starts only when none is stored or the stored one has
                // finished or been cancelled. A call made while the job is active does nothing.
                // The Job is saved so that the next call can make this check.
                if (jb == null || !jb.isActive) {
                    target.job = target.scope.launch(block = StartupCoroutine(target, null, 10))
                }
                return Unit
            }
            11 -> {
                // Returns the target unchanged. invoke passes this value back to its caller for
                // this case.
                return target as SessionConfigs
            }
            12 -> {
                target as PaymentViewModel
                val paymentState = target.stateFlow.value as PaymentState
                // Only a card status triggers submission; any other status does nothing. Progress
                // is shown before submit, so it is already visible while the card component works.
                val p0 = paymentState.status as? CardStatus
                if (p0 != null) {
                    target.showProgress()
                    p0.cardComponent.submit()
                }
                return Unit
            }
            13 -> {
                target as ShowableDialog
                target.show()
                return Unit
            }
            14 -> {
                target as ContentViewModel
                val contentViewModel = target
                val repository = contentViewModel.repository
                // The repository is set to Initial before the form is built and to Idle after
                // state is written. If a cast throws in between, Idle is not reached.
                repository.update(Initial)
                val shippingDetailsStore = target.useCase as ShippingDetailsStore
                val contactDetails = (shippingDetailsStore.state.value as ShippingDetailsModel).contact

                val localeProvider = contentViewModel.preferences
                val locale = (localeProvider as DefaultLocaleProvider).resolveLocale()
                // Three locale-specific models are built for first name, last name and email. The
                // email model gets ImeAction.Done, as the last field in the form.
                val ceInputModel = LocaleInputModels.getInputModel(DefaultVariant.instance, locale) as CeInputModel
                val ceInputModel2 = LocaleInputModels.getInputModel(OutlinedVariant.instance, locale) as CeInputModel
                val ceInputModel3 = LocaleInputModels.getInputModel(StyleVariants.email, locale) as CeInputModel
                val capitalization = ceInputModel3.copy(imeAction = ImeAction.Done)
                val defaultInputData = CheckoutContactInputData(ceInputModel, ceInputModel2, capitalization)
                // The stored contact's first name, last name and email fill the three fields in
                // that order.
                val ceInputModel4 = ceInputModel.copy(text = contactDetails.firstName)
                val ceInputModel5 = ceInputModel2.copy(text = contactDetails.lastName)
                val ceInputModel6 = capitalization.copy(text = contactDetails.email)
                val checkoutContactInputData = defaultInputData.copy(ceInputModel4, ceInputModel5, ceInputModel6)
                val uiState = contentViewModel.uiState
                // The form data is built once, outside the loop. Each retry only re-reads the
                // state and recomputes COMPLETE or INCOMPLETE from the form's validity.
                do {
                    val checkoutState = uiState.value as CheckoutState
                    val screenState = if (checkoutContactInputData.isValid) LoadState.COMPLETE else LoadState.INCOMPLETE
                } while (!uiState.compareAndSet(checkoutState, checkoutState.copy(checkoutContactInputData, screenState)))

                repository.update(Idle)
                return Unit
            }
            15 -> {
                val event = target as Payload
                // Keep only entries whose values are present.
                val identifiers = event.identifiers
                // Each of the five maps is rebuilt the same way: an entry is kept only if
                // Payload.isPresent accepts its value, and a null map stays null.
                if (identifiers != null) {
                    val filteredIds = mutableMapOf<String, Any?>()
                    for (entry in identifiers.entries) {
                        val value = entry.value
                        if (Payload.isPresent(value)) filteredIds[entry.key] = value
                    }
                    event.identifiers = filteredIds
                }
                val attrs = event.attributes
                if (attrs != null) {
                    val filteredAttrs = mutableMapOf<String, Any?>()
                    for (entry in attrs.entries) {
                        val value = entry.value
                        if (Payload.isPresent(value)) filteredAttrs[entry.key] = value
                    }
                    event.attributes = filteredAttrs
                }
                val props = event.properties
                if (props != null) {
                    val filteredProps = mutableMapOf<String, Any?>()
                    for (entry in props.entries) {
                        val value = entry.value
                        if (Payload.isPresent(value)) filteredProps[entry.key] = value
                    }
                    event.properties = filteredProps
                }
                val consent = event.consent
                if (consent != null) {
                    val filteredConsent = mutableMapOf<String, Any?>()
                    for (entry in consent.entries) {
                        val value = entry.value
                        if (Payload.isPresent(value)) filteredConsent[entry.key] = value
                    }
                    event.consent = filteredConsent
                }
                val data = event.data
                if (data != null) {
                    val filteredData = mutableMapOf<String, Any?>()
                    for (entry in data.entries) {
                        if (Payload.isPresent(entry.value)) filteredData[entry.key] = entry.value
                    }
                    event.data = filteredData
                }
                // The timestamp is added even when data was null. For example, data {a=1, b=x},
                // where x fails isPresent, becomes {a=1, _ts=now}.
                val base = event.data ?: emptyMap<String, Any?>()
                event.data = base + mapOf("_ts" to System.currentTimeMillis())
                // getAndSet(false) clears the flag as it reads it, so only the first event after
                // it is set gets _sesstart=1.
                if (AppLog.isNewSession.getAndSet(false)) {
                    event.data = event.data?.plus(mapOf("_sesstart" to 1))
                }
                val sessionInfo = AppLog.sessionInfo
                if (sessionInfo != null) {
                    val metadata = sessionInfo.metadata
                    if (metadata != null) {
                        // Map plus lets the right-hand map win, so the event's own identifiers
                        // override session metadata on duplicate keys. For example, metadata {u=1}
                        // and identifiers {u=2} give u=2.
                        event.identifiers = metadata + (event.identifiers ?: emptyMap())
                    }
                }

                if (AppLog.trackAdvertisingId) {
                    // If contextRef returns null, the advertising id step is skipped for this
                    // event.
                    val c0 = AppLog.contextRef.get()
                    if (c0 != null) {
                        // AdvertisingIdClient is reached through reflection. Any exception is
                        // logged and gives null, which skips adding idfa. The id itself is read
                        // only when isLimitAdTrackingEnabled returns false.
                        val localObject1: String? = try {
                            val info = AdvertisingIdClient::class.java
                                .getMethod("getAdvertisingIdInfo", Context::class.java)
                                .invoke(null, c0)
                            val limitAdTracking = info.javaClass.getMethod("isLimitAdTrackingEnabled").invoke(info)
                            if (limitAdTracking as Boolean) {
                                ""
                            } else {
                                info.javaClass.getMethod("getId").invoke(info) as String
                            }
                        } catch (e: Exception) {
                            AppLog.logger?.logDebug("Error getting ad id: $e")
                            null
                        }
                        AppLog.logger?.logDebug("Adding IDFA $localObject1 to payload")
                        if (localObject1 != null) {
                            // idfa is added last, so it replaces any idfa already present in
                            // identifiers.
                            event.identifiers = (event.identifiers ?: emptyMap()) + mapOf("idfa" to localObject1)
                            val p = AppLog.sessionInfo
                            if (p != null) {
                                val metadata = p.metadata ?: emptyMap()
                                // The session metadata is rewritten only when its stored idfa
                                // differs, which avoids a session update for every event.
                                if ((metadata["idfa"] as? String) != localObject1) {
                                    AppLog.setSessionInfo(p.copy(metadata = metadata + mapOf("idfa" to localObject1)))
                                }
                            }
                        }
                    }
                }
                AppLog.prepare()
                AppLog.logger?.logDebug("Adding payload to queue: $event")

                // The event is stored as a row in the events table, holding its stream and its
                // JSON text, before the queue is measured.
                val db = AppLog.databaseHelper.writableDatabase
                val contentValues = ContentValues()
                contentValues.put("stream", event.stream)
                contentValues.put("payload", event.toJson().toString())
                db.insert("events", null, contentValues)

                var queueCursor: Cursor? = null
                // Counts rows whose status is "0". The finally block closes the cursor even if the
                // query or count throws, and the exception then propagates.
                val i = try {
                    val cursor = db.query("events", null, "status = ? ", arrayOf("0"), null, null, null)
                    queueCursor = cursor
                    cursor.count
                } finally {
                    if (queueCursor != null && !queueCursor.isClosed) {
                        queueCursor.close()
                    }
                }

                AppLog.logger?.logDebug("Payload queue size: $i")
                // The result is not used.
                AppLog.settings()
                // At 10 or more queued rows, message 1 is sent at once. Below that, a delayed
                // message 1 is scheduled only if none is already pending, so a steady flow of
                // events does not keep pushing the upload back.
                if (i >= 10) {
                    val logDebug2 = AppLog.logger
                    if (logDebug2 != null) {
                        // The result is not used.
                        AppLog.settings()
                        logDebug2.logDebug("Payload queue size exceeds max queue size 10. Dispatching!")
                    }
                    AppLog.uploadTimerHandler.sendEmptyMessage(1)
                } else {
                    if (!AppLog.uploadTimerHandler.hasMessages(1)) {
                        AppLog.logger?.logDebug("sending delayed message to upload timer handler")
                        AppLog.uploadTimerHandler.sendEmptyMessageDelayed(1, AppLog.settings().uploadDelay)
                    }
                }

                return Unit
            }
            16 -> {
                target as CheckoutShippingViewModel
                val checkoutShippingViewModel = target
                val repository = checkoutShippingViewModel.repository
                // Follows the same Initial, build, write, Idle order as the contact form.
                repository.update(Initial)
                val shippingDetailsStore = target.useCase as ShippingDetailsStore
                val addressDetails = (shippingDetailsStore.state.value as ShippingDetailsModel).shippingAddress

                val resourceProvider = checkoutShippingViewModel.preferences
                val locale = (resourceProvider as DefaultLocaleProvider).resolveLocale()
                val localeEnabledInputModel =
                    LocaleInputModels.getInputModel(StyleVariants.addressLine1, locale) as LocaleEnabledInputModel
                val localKt = LocalizedMessages.markRequired(
                    LocalizedMessages.limitLength(LocalizedMessages.localize(localeEnabledInputModel)),
                )
                val localeEnabledInputModel2 =
                    LocaleInputModels.getInputModel(StyleVariants.addressLine2, locale) as LocaleEnabledInputModel
                val p2 = localeEnabledInputModel2.copy(errorMessage = null, validator = WorkQueryFunction(5))
                val localeEnabledInputModel3 =
                    LocaleInputModels.getInputModel(StyleVariants.city, locale) as LocaleEnabledInputModel
                val localKt2 = LocalizedMessages.markRequired(
                    LocalizedMessages.limitLength(LocalizedMessages.localize(localeEnabledInputModel3)),
                )
                val localeEnabledInputModel4 =
                    LocaleInputModels.getInputModel(StyleVariants.state, locale) as LocaleEnabledInputModel
                val localKt3 = LocalizedMessages.markRequired(LocalizedMessages.localize(localeEnabledInputModel4))
                val localeEnabledInputModel6 =
                    LocaleInputModels.getInputModel(LocaleSettings(locale), locale) as LocaleEnabledInputModel
                val localKt4 = LocalizedMessages.localize(localeEnabledInputModel6).copy(helperText = null)

                val localeEnabledInputModel7 =
                    LocaleInputModels.getInputModel(StyleVariants.country, locale) as CeInputModel
                // The country field shows the locale's display country and is disabled, not
                // focusable and has no IME action.
                val str = locale.displayCountry
                val p9 = localeEnabledInputModel7.copy(text = str, isEnabled = false, isFocusable = false, imeAction = ImeAction.None)
                val defaultInputData = CheckoutShippingInputData(localKt, p2, localKt2, localKt3, localKt4, p9)

                // Stored address values fill the fields. The country model p9 is passed again
                // unchanged, since it was not prefilled.
                val p10 = localKt.copy(text = addressDetails.line1)
                val p11 = p2.copy(text = addressDetails.line2)
                val p12 = localKt2.copy(text = addressDetails.city)
                val thisState = addressDetails.state
                // The state field shows the Regions display name. Its validity comes from
                // Regions.isSupported and it is marked touched, so its validity starts from the
                // stored value and not from user edits.
                val abbv = Regions.displayNameFor(thisState)
                val b2 = Regions.isSupported(thisState)
                val p13 = localKt3.copy(
                    text = abbv,
                    errorFooterByLocale = LocalizedMessages.stateOptionFor(thisState),
                    isValid = b2,
                    isTouched = true,
                    validator = ColorListEvent(13),
                )
                val p14 = localKt4.copy(text = addressDetails.zipCode)
                val checkoutShippingInputData = defaultInputData.copy(p10, p11, p12, p13, p14, p9)

                val uiState = checkoutShippingViewModel.uiState
                do {
                    val state = uiState.value
                    val validation = addressDetails.backendValidationStatus
                    // Backend status takes precedence. VALIDATED_WITH_CHANGES gives Changed(true)
                    // and VALIDATED gives Changed(false), even if the local form is invalid. Only
                    // without either status does local validity choose between Changed(false) and
                    // Invalid(false, false).
                    val state2 = if (validation == ValidationStatus.VALIDATED_WITH_CHANGES) {
                        Changed(true)
                    } else if (validation == ValidationStatus.VALIDATED) {
                        Changed(false)
                    } else if (checkoutShippingInputData.valid) {
                        Changed(false)
                    } else {
                        Invalid(false, false)
                    }
                } while (!uiState.compareAndSet(state, (state as ShippingState).copy(checkoutShippingInputData, state2)))
                repository.update(Idle)
                return Unit
            }
            17 -> {
                (target as c2.b1_2<Boolean>).value = true
                return Unit
            }
            18 -> {
                target as CameraScreenViewModel
                val action = ToCameraAction()
                // Sends ToCameraAction only if navigationCallback is set; otherwise nothing
                // happens.
                target.imageRepository.navigationCallback?.invoke(action)
                return Unit
            }
            19 -> {
                target as u8.d_2
                // Every step runs while holding target.B0. The early return when G0 is false or H0
                // is true also releases that lock.
                synchronized(target.B0) {
                    if (!target.G0 || target.H0) {
                        return Unit
                    }
                    // An IOException from Q is recorded in I0 and the method continues to the D0
                    // check.
                    try {
                        target.Q()
                    } catch (e: IOException) {
                        target.I0 = true
                    }
                    try {
                        // g0 runs only when D0 is at least 2000. If it throws IOException, J0 is
                        // set and E0 is replaced by a buffered okio blackhole sink, which discards
                        // whatever is written to it.
                        if (target.D0 >= 2000) {
                            target.g0()
                        }
                    } catch (e: IOException) {
                        target.J0 = true
                        target.E0 = blackholeSink().buffer()
                    }
                }
                return Unit
            }
            20 -> {
                target as ColorListViewModel
                // A null pager state, or one that is not a PagerState, skips the update.
                val pagerState = target.pagerState as PagerState?
                if (pagerState != null) {
                    val pager = pagerState.view.pager
                    val adapter = pager.adapter
                    val items = pager.items.value
                    val adapterItems = adapter.items
                    // Items are copied only when the lists differ by equality. This skips
                    // redundant work and avoids clearing a list that is the same instance as the
                    // source.
                    if (adapterItems != items) {
                        adapterItems.clear()
                        adapterItems.addAll(items)
                        adapter.a.b()
                    }
                }
                return Unit
            }
            21 -> {
                target as SearchViewModel
                val searchViewModel = target
                val repository = searchViewModel.repository
                // Builds the same VersionInfo as case 3, first "2.4.0" and last "6717", and
                // applies it to SettingsState with the same retry loop.
                val versionName = "2.4.0-release-2.4.0-Galaxy-6717".split("-")
                val first = versionName.first()
                val last = versionName.last()
                // The result is not used.
                (repository as DebugBuildChecker).isDebugBuild()
                val info = VersionInfo(first, last)
                val mutableStateFlow = searchViewModel.uiState
                do {
                    val value = mutableStateFlow.value
                } while (!mutableStateFlow.compareAndSet(value, (value as SettingsState).copy(info)))
                return Unit
            }
            else -> {
                // Clears the controller's state by writing null to it.
                target as SessionController
                target.state.value = null
                return Unit
            }
        }
    }
}
