/*
 * Adapts many unrelated upstream flows through one collector class: the index fixed at
 * construction picks one branch of the when in emit, and every value goes through only that
 * branch. A branch either takes a field out of the value, builds a new value from it, lets it
 * through only if a type or condition matches, or returns without emitting. Most branches cast
 * with as, so a value of the wrong type throws at emit time instead of being skipped. No state is
 * kept between calls, and each forwarded value is passed straight to next.emit from within the
 * caller's coroutine.
 */
package app.colordetail

import android.view.MotionEvent
import analytics.AnalyticsEvent
import analytics.AnalyticsEventWithPayload
import analytics.AnalyticsKind
import analytics.AnalyticsScreenEvent
import androidx.datastore.preferences.core.Preferences
import app.accountdeletion.NewDataState
import app.action.SavedColorEntityModel
import app.automation.AutomationRecord
import app.automation.StartupEvent
import app.automation.StartupInfo
import app.dalroren.BridgeError
import app.dalroren.ErrorCode
import app.cart.CartItemEntityModel
import app.checkout.card.CardPaymentState
import app.checkout2.CheckoutState
import app.compose.isPointerEvent
import app.form.FinishEvent
import app.form.FormDataEvent
import app.modes.AutomationEventType
import app.payment.model.PaymentSessionDetailsModel
import app.scoped.ScopedEvent
import cart.CartItem
import com.adyen.checkout.sessions.core.SessionModel
import execution.ExecuteResult
import features.FeatureItem
import kotlinx.coroutines.flow.FlowCollector
import login.LoginState
import mapping.toTypedModel
import navigation.CountryFetcher
import navigation.ReturningUsersFetcher
import payload.EventPayload
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

/**
 * Flow collector that maps or filters each value according to [idx]
 * before handing it on to [next].
 */
class SuspendMapper(
    val next: FlowCollector<Any?>,
    val idx: Int,
) : FlowCollector<Any?> {
    /**
     * Any index outside 0 to 28, for example 29 or -1, falls into the final else branch, which
     * casts the value to a list of saved colors.
     */
    override suspend fun emit(value: Any?) {
        when (idx) {
            0 ->
                next.emit((value as ScopedEvent).details)
            1 -> {
                // Only network, API and unknown errors are forwarded.
                val e = value as BridgeError
                // The error itself is forwarded unchanged, and any other code emits nothing.
                when (e.code) {
                    ErrorCode.NetworkError -> next.emit(value)
                    ErrorCode.APIError -> next.emit(value)
                    ErrorCode.UnknownError -> next.emit(value)
                    else -> { /* other codes are dropped */ }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val itemsList = value as List<CartItemEntityModel>
                // The result is always wrapped in Success, so this branch never emits a Failure,
                // and an empty list becomes Success of an empty list.
                next.emit(Success(itemsList.map { it.toTypedModel() }))
            }
            // The is check filters without casting, so values of other types are dropped quietly;
            // branches 3 and 5 behave the same, as do 4 and 6.
            3 -> if (value is FinishEvent) {
                next.emit(value)
            }
            4 -> if (value is FormDataEvent<*>) {
                next.emit(value)
            }
            5 -> if (value is FinishEvent) {
                next.emit(value)
            }
            6 -> if (value is FormDataEvent<*>) {
                next.emit(value)
            }
            7 -> {
                val loginStateValue = value as LoginState
                next.emit(loginStateValue.accountStatus)
            }
            8 -> {
                // A null sessionData returns early, so nothing is emitted for that value.
                val sessionDataValue = (value as SessionModel).sessionData ?: return
                next.emit(sessionDataValue)
            }
            9 -> {
                val preferences = value as Preferences
                // A missing country key becomes an empty string, so downstream always gets a
                // String and never null.
                next.emit(preferences[CountryFetcher.COUNTRY_KEY] ?: "")
            }
            10 -> {
                val preferences = value as Preferences
                // A missing key becomes an empty set instead of null.
                next.emit(preferences[ReturningUsersFetcher.RETURNING_USERS_KEY] ?: emptySet<String>())
            }
            // The cast comes before the check, so a non-MotionEvent throws here instead of being
            // filtered as in branches 3 to 6.
            11 -> if ((value as MotionEvent).isPointerEvent()) {
                next.emit(value)
            }
            12 -> {
                // Each touch event is reduced to a Unit signal.
                value as MotionEvent
                // The cast above throws for anything that is not a MotionEvent, so only touch
                // events reach this Unit emission.
                next.emit(Unit)
            }
            13 -> if ((value as MotionEvent).isPointerEvent()) {
                next.emit(value)
            }
            14 -> {
                value as MotionEvent
                next.emit(Unit)
            }
            15 -> {
                // The cast is to a nullable type, so a null value or a null text both return
                // without emitting.
                val text = (value as ExecuteResult?)?.text ?: return
                next.emit(text)
            }
            16 -> {
                val pair = value as Pair<*, *>
                // Only the second component is checked, and the original pair is forwarded, not
                // its parts.
                if (pair.second is NewDataState) {
                    next.emit(value)
                }
            }
            // On Success an item is kept if either quantity is positive: peel stick 0 and color
            // chip 2 is kept, while 0 and 0 is dropped. A Failure becomes an empty list, so
            // downstream never sees the error.
            17 ->
                next.emit(when (val outcome = value as Outcome<*>) { is Success<*> -> (outcome.value as List<CartItem>).filter { cartItem -> cartItem.peelStickQuantity > 0 || cartItem.colorChipQuantity > 0 }; is Failure -> emptyList() })
            // Adds both quantities across all items: items with (1, 2) and (0, 3) give 6. A
            // Failure gives 0.
            18 ->
                next.emit((value as Outcome<*>).let { outcome -> if (outcome is Success<*>) (outcome.value as List<CartItem>).sumOf { item -> item.colorChipQuantity + item.peelStickQuantity } else 0 })
            19 -> {
                val cardUiState = value as CardPaymentState
                next.emit(cardUiState.cardForm)
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val features = value as List<FeatureItem>
                // An item needs both enabled and visible to pass, and the names keep the input
                // order.
                next.emit(features.filter { it.enabled && it.visible }.map { it.name })
            }
            21 -> {
                val summary =
                    (value as CardPaymentState)
                        .section
                        ?.summary
                // A null section emits null rather than skipping the value.
                next.emit(summary)
            }
            22 -> {
                val ids =
                    (value as CardPaymentState)
                        .section
                        ?.items
                        ?.map { item -> item.option.id }
                // A null section gives null, not an empty list, so downstream must tell these
                // apart.
                next.emit(ids)
            }
            23 -> {
                next.emit((value as CheckoutState).sectionStates)
            }
            24 -> {
                val info = value as StartupInfo
                // Each startup info becomes a list of exactly one event.
                next.emit(listOf(StartupEvent(info)))
            }
            25 -> {
                // true maps to FOREGROUND and false to BACKGROUND, always as a one-element list.
                next.emit(listOf(if
                    (value as Boolean) {
                    AutomationRecord(
                        AutomationEventType.FOREGROUND,
                    )
                } else {
                    AutomationRecord(
                        AutomationEventType.BACKGROUND,
                    )
                },))
            }
            26 -> {
                val entry =
                    when (val event = value as AnalyticsEvent) {
                        is AnalyticsScreenEvent ->
                            listOf(
                                AutomationRecord(
                                    AutomationEventType.SCREEN,
                                    EventPayload.wrap(event.screenName),
                                ),
                            )

                        is AnalyticsEventWithPayload -> {
                            val payload = event.payload
                            when (event.kind) {
                                AnalyticsKind.REGION_ENTER -> listOf(AutomationRecord(AutomationEventType.REGION_ENTER, payload))
                                AnalyticsKind.REGION_EXIT -> listOf(AutomationRecord(AutomationEventType.REGION_EXIT, payload))
                                AnalyticsKind.CUSTOM_EVENT ->
                                    listOf(
                                        AutomationRecord(AutomationEventType.CUSTOM_EVENT_COUNT, payload),
                                        AutomationRecord(AutomationEventType.CUSTOM_EVENT_VALUE, payload, event.amount ?: 1.0),
                                    )
                                AnalyticsKind.FEATURE_FLAG_INTERACTION -> listOf(AutomationRecord(AutomationEventType.FEATURE_FLAG_INTERACTION, payload))
                                AnalyticsKind.IN_APP_DISPLAY -> listOf(AutomationRecord(AutomationEventType.IN_APP_DISPLAY, payload))
                                AnalyticsKind.IN_APP_RESOLUTION -> listOf(AutomationRecord(AutomationEventType.IN_APP_RESOLUTION, payload))
                                AnalyticsKind.IN_APP_BUTTON_TAP -> listOf(AutomationRecord(AutomationEventType.IN_APP_BUTTON_TAP, payload))
                                AnalyticsKind.IN_APP_PERMISSION_RESULT -> listOf(AutomationRecord(AutomationEventType.IN_APP_PERMISSION_RESULT, payload))
                                AnalyticsKind.IN_APP_FORM_DISPLAY -> listOf(AutomationRecord(AutomationEventType.IN_APP_FORM_DISPLAY, payload))
                                AnalyticsKind.IN_APP_FORM_RESULT -> listOf(AutomationRecord(AutomationEventType.IN_APP_FORM_RESULT, payload))
                                AnalyticsKind.IN_APP_GESTURE -> listOf(AutomationRecord(AutomationEventType.IN_APP_GESTURE, payload))
                                AnalyticsKind.IN_APP_PAGER_COMPLETED -> listOf(AutomationRecord(AutomationEventType.IN_APP_PAGER_COMPLETED, payload))
                                AnalyticsKind.IN_APP_PAGER_SUMMARY -> listOf(AutomationRecord(AutomationEventType.IN_APP_PAGER_SUMMARY, payload))
                                AnalyticsKind.IN_APP_PAGE_SWIPE -> listOf(AutomationRecord(AutomationEventType.IN_APP_PAGE_SWIPE, payload))
                                AnalyticsKind.IN_APP_PAGE_VIEW -> listOf(AutomationRecord(AutomationEventType.IN_APP_PAGE_VIEW, payload))
                                AnalyticsKind.IN_APP_PAGE_ACTION -> listOf(AutomationRecord(AutomationEventType.IN_APP_PAGE_ACTION, payload))
                                else -> null
                            }
                        }
                    }

                // Kinds not listed above set entry to null, and that null is still emitted here
                // rather than filtered out.
                next.emit(entry)
            }
            27 -> {
                // A null value returns from emit with nothing forwarded, and any non-null value
                // passes through unchanged.
                next.emit(value ?: return)
            }
            28 -> {
                val sessionDetails = value as PaymentSessionDetailsModel
                // The field is forwarded as it is, even when it is null.
                next.emit(sessionDetails.googlePayComponentData)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val itemsList = value as List<SavedColorEntityModel>
                // The list is reduced to the identifiers in the same order, and an empty list
                // emits an empty list.
                next.emit(itemsList.map { it.identifier })
            }
        }
    }
}
