// Stand-in for the Airship SDK's FCM sender settings (com.urbanairship, not served here): the sender id
// that app/pipeline/Helpers.kt reads from JSON.
package app.push

class SenderConfig(val senderId: String)
