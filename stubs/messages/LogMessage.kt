// Stand-in for the Airship SDK's log message suppliers (renamed): the message of each kind.
package messages

class LogMessage(val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        16 -> "Failed to parse the message display history."
        17 -> "Failed to send the channel-created broadcast."
        else -> "Airship message $kind"
    }
}
