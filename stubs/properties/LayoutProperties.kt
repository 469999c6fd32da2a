// Stand-in for the Airship SDK's layout properties (renamed): button behaviours, event triggers,
// pager actions and their rules, text input types and an SMS field's locale.
package properties

import layout.LayoutEvent

enum class ButtonBehavior { FORM_SUBMIT }

enum class EventTrigger { TAP }

enum class PagerAction { PAUSE }

fun interface EventPredicate {
    fun matches(event: LayoutEvent): Boolean
}

/** Runs [action] on an event that [predicate] matches; without a predicate on any event. */
class PagerActionRule(val predicate: EventPredicate?, val action: PagerAction?)

enum class TextInputType { EMAIL, NUMBER, SMS, TEXT, TEXT_MULTILINE }

class LengthRange(val min: Int?, val max: Int?)

/** An SMS field's country: its code and the length its numbers have. */
class SmsLocale(val countryCode: String, val lengthRange: LengthRange?)
