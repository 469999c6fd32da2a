// Stand-in for the Airship SDK (not served here) under its obfuscated name: a subscription list's
// change (its action, list and time), as app/utils/CommonUtilsKt.kt's parseSubscriptionListMutation reads it.
package app.tasks2

data class r0_2(val action: String, val listId: String, val timestamp: String?)
