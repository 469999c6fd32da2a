/*
 * Packs many unrelated two-argument callbacks into one Function2 object, with the behaviour chosen
 * by the selector given at construction. Each call to invoke casts both arguments to the types its
 * branch expects. Depending on the branch, it then draws UI content through the passed composer
 * object, returns the result of a provider function, combines two booleans, computes the schedule
 * status of a mode, or builds attribute edits from a JSON-like value. A cast that does not match
 * the branch throws, so callers must pair each selector with the argument types that its branch
 * reads.
 */
package app.colorupdate

import adapters.ScreenContent
import app.account3.SubtitleText
import app.cart.ui.CartContent
import app.modes.ModeStatus
import app.modes.ModeWindow
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R
import com.evdarex.diy.analytics.data.provideAnalyticsService
import com.evdarex.diy.analytics.data.provideEventRecorder
import com.evdarex.diy.analytics.data.provideFirebaseAnalytics
import com.evdarex.diy.analytics.data.provideScreenTracker
import com.evdarex.diy.feature.cart.presentation.provideCartRouter
import com.evdarex.diy.feature.cart.presentation.provideCartSummaryUseCase
import com.evdarex.diy.service.payment.data.resolveDataRepository
import com.evdarex.diy.service.payment.domain.provideCommandBuilder
import com.evdarex.diy.service.payment.domain.provideCommandRouter
import com.evdarex.diy.service.payment.domain.provideEventPublisher
import com.evdarex.diy.service.payment.domain.provideOrderProcessor
import com.evdarex.diy.service.payment.domain.provideRequestFactory
import com.evdarex.diy.service.payment.domain.provideResultMapper
import com.evdarex.diy.service.payment.domain.provideSessionApi
import com.evdarex.diy.service.payment.domain.provideSessionCoordinator
import com.evdarex.diy.service.payment.domain.provideSessionProcessor
import com.evdarex.diy.service.payment.domain.provideStateHolder
import com.evdarex.diy.service.payment.domain.provideStatusHandler
import java.util.Date
import java.util.TimeZone
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.ui.lambda.k6_2

class ModuleDispatchFunction(val selector: Int) : Function2<Any?, Any?, Any?> {
    // The first argument is not used.
    constructor(unused: Int, selector: Int) : this(selector)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.selector) {
            0 -> {
                // The int argument is cast, which fails if it is not an Int, but it is never read.
                // The content call receives c2.x_2.E(1) and the composer.
                val composer = (first as c2.q_2)
                val intValue2 = (second as Int)
                debugScreen(c2.x_2.E(1), composer)
                return Unit
            }
            1 -> {
                val composer = (first as c2.q_2)
                val intValue2 = (second as Int)
                qaDashboardTitle(c2.x_2.E(1), composer)
                return Unit
            }
            2 -> {
                val composer = (first as c2.q_2)
                val intValue2 = (second as Int)
                visualizationExperience(c2.x_2.E(1), composer)
                return Unit
            }
            // The provider branches (3, 9 to 12 and 15 to 27) only cast the two arguments to
            // ea0.a_2 and ba0.a_2. Each returns whatever its named provide or resolve function
            // returns.
            3 -> return resolveDataRepository((first as ea0.a_2), (second as ba0.a_2))
            4 -> {
                val booleanValue2 = (first as Boolean)
                val booleanValue3 = (second as Boolean)
                // Both booleans are cast before they are combined, so a null argument throws
                // instead of short-circuiting. For example, false and null fails.
                return booleanValue2 && booleanValue3
            }
            5 -> {
                val booleanValue4 = (first as Boolean)
                val booleanValue5 = (second as Boolean)
                return booleanValue4 || booleanValue5
            }
            6 -> {
                val composer2 = (first as c2.q_2)
                val intValue4 = (second as Int)
                // N receives bit 0 of the int and whether the low two bits differ from 2. With 2,
                // these are 0 and false; with 3, they are 1 and true. When N returns false, Q is
                // called instead of drawing the subtitle.
                if (composer2.N((intValue4 and 1), (intValue4 and 3) != 2)) {
                    SubtitleText.Subtitle(e3.c_2.A(R.string.register_social_user_screen_sub_title, composer2), 0.0f, composer2, 0, 2)
                } else {
                    composer2.Q()
                }
                return Unit
            }
            7 -> {
                val composer2 = (first as c2.q_2)
                val intValue4 = (second as Int)
                // Uses the same guard as selector 6. The subtitle string is drawn with a style
                // built by x3.q0_2.a from the body style, the secondary text color and the values
                // made from 14, 20 and 0.25.
                if (composer2.N((intValue4 and 1), (intValue4 and 3) != 2)) {
                    val text = e3.c_2.A(R.string.confirm_delete_alert_subtitle, composer2)
                    val style = AppTypography.typography.bodyStyle
                    val sp = a50.a_2.m(14)
                    val sp2 = a50.a_2.m(20)
                    val em = a50.a_2.l(0.25)
                    k6_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        x3.q0_2.a(style, ColorDefaults.secondaryTextColor, sp, null, null, null, em, 0, sp2, null, 0, 16646012), composer2, 0, 0,
                        65534)
                } else {
                    composer2.Q()
                }
                return Unit
            }
            8 -> {
                val window = (first as ModeWindow)
                val date = (second as Date)
                // The default zone is read on every call and passed to spanAt for each rule.
                val zone = TimeZone.getDefault()
                // Among the active rules' spans that contain the date, the one ending first.
                val activeSpan = window.activeRules
                    ?.mapNotNull { it.spanAt(date, zone) }
                    ?.filter { it.contains(date) }
                    ?.minByOrNull { it.end }
                // With a date of 10:00 and active spans ending at 10:30 and 11:00, the span ending
                // at 10:30 wins and the status holds 30 minutes.
                if (activeSpan != null) {
                    val remaining = (activeSpan.end.time - date.time).toDuration(DurationUnit.MILLISECONDS)
                    // The one-second floor keeps the duration positive when the span ends at or
                    // before the date; for example, a remainder of 0 ms becomes 1 s.
                    return ModeStatus.Scheduled(maxOf(1.toDuration(DurationUnit.SECONDS), remaining))
                }
                // Otherwise the scheduled rules' span starting first.
                val nextSpan = window.scheduledRules
                    ?.mapNotNull { it.spanAt(date, zone) }
                    ?.minByOrNull { it.start }
                // A next span that already contains the date is skipped, which leads to Inactive.
                // Otherwise, from a date of 10:00, a span starting at 12:00 gives Scheduled with 2
                // hours.
                if (nextSpan != null && !nextSpan.contains(date)) {
                    val remaining = (nextSpan.start.time - date.time).toDuration(DurationUnit.MILLISECONDS)
                    return ModeStatus.Scheduled(maxOf(1.toDuration(DurationUnit.SECONDS), remaining))
                }
                // Reached when both rule lists are null or empty, when no span could be built, or
                // when the earliest scheduled span already contains the date.
                return ModeStatus.Inactive
            }
            9 -> return provideAnalyticsService((first as ea0.a_2), (second as ba0.a_2))
            10 -> return provideFirebaseAnalytics((first as ea0.a_2), (second as ba0.a_2))
            11 -> return provideEventRecorder((first as ea0.a_2), (second as ba0.a_2))
            12 -> return provideScreenTracker((first as ea0.a_2), (second as ba0.a_2))
            13 -> {
                val composer3 = (first as c2.q_2)
                val i4 = (second as Int)
                // Uses the same bit guard as selector 6 before calling PeelAndStickBadge.
                if (composer3.N((i4 and 1), (i4 and 3) != 2)) {
                    ScreenContent.PeelAndStickBadge(null, composer3, 0, 1)
                } else {
                    composer3.Q()
                }
                return Unit
            }
            14 -> {
                val composer4 = (first as c2.q_2)
                val intValue5 = (second as Int)
                if (composer4.N((1 and intValue5), (intValue5 and 3) != 2)) {
                    ScreenContent.Content(null, composer4, 0)
                } else {
                    composer4.Q()
                }
                return Unit
            }
            15 -> return provideCartSummaryUseCase((first as ea0.a_2), (second as ba0.a_2))
            16 -> return provideCartRouter((first as ea0.a_2), (second as ba0.a_2))
            17 -> return provideSessionApi((first as ea0.a_2), (second as ba0.a_2))
            18 -> return provideEventPublisher((first as ea0.a_2), (second as ba0.a_2))
            19 -> return provideCommandRouter((first as ea0.a_2), (second as ba0.a_2))
            20 -> return provideStateHolder((first as ea0.a_2), (second as ba0.a_2))
            21 -> return provideStatusHandler((first as ea0.a_2), (second as ba0.a_2))
            22 -> return provideSessionProcessor((first as ea0.a_2), (second as ba0.a_2))
            23 -> return provideResultMapper((first as ea0.a_2), (second as ba0.a_2))
            24 -> return provideSessionCoordinator((first as ea0.a_2), (second as ba0.a_2))
            25 -> return provideRequestFactory((first as ea0.a_2), (second as ba0.a_2))
            26 -> return provideOrderProcessor((first as ea0.a_2), (second as ba0.a_2))
            27 -> return provideCommandBuilder((first as ea0.a_2), (second as ba0.a_2))
            28 -> {
                val editor = (first as j10.i0_2)
                val json = (second as v30.b?)
                // This list stays empty until the remove step runs, so the fallback in the set
                // branch below is always an empty list.
                var collection: Collection<Any> = emptyList()
                if (json != null) {
                    val setValue = json.u0.toMap()["set"]
                    val collection2: Collection<Any> = if (setValue != null) {
                        // Each set entry's value is wrapped according to its runtime type: a
                        // String goes to j10.p0_2, a Number to j10.o0_2 and a Date to j10.l0. Any
                        // other type, including null, throws IllegalArgumentException and aborts
                        // the whole batch.
                        setValue.u().map { entry ->
                            val attributeValue: j10.q0_2 = when (val value2 = entry.value.u0) {
                                is String -> j10.p0_2(value2)
                                is Number -> j10.o0_2(value2)
                                is Date -> j10.l0(value2)
                                else -> throw IllegalArgumentException("Unsupported value type: $value2")
                            }
                            j10.k0_2(editor, entry.key as String, attributeValue)
                        }
                    } else {
                        collection
                    }
                    val removeValue = json.u0.toMap()["remove"]
                    if (removeValue != null) {
                        // Each remove element becomes one j10.j0_2 for the editor. Without a
                        // remove key, the list stays empty.
                        collection = removeValue.t().u0.toList().map { j10.j0_2(editor, it.v()) }
                    }
                    // Set edits come before remove edits in the result. With two set keys and one
                    // remove key, the list has three items in that order.
                    collection = collection2 + collection
                }
                return collection
            }
            else -> {
                // Reached for any selector outside 0 to 28, such as 29 or -1. The int argument is
                // cast but not read.
                val composer5 = (first as c2.q_2)
                val intValue6 = (second as Int)
                CartContent.ShoppingCartIcon(c2.x_2.E(1), composer5)
                return Unit
            }
        }
    }
}
