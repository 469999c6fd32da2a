// Stand-in for the Airship SDK's push sender config (com.urbanairship, not served here): the sender id
// that app/pipeline/Helpers.kt's parseSenderId reads from its JSON.
package app.push

data class SenderConfig(val senderId: String)
