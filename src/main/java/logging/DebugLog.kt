package logging

import timber.log.Timber

/** Debug lines of the React bridge, cut to the length the caller gives (photos arrive as long base64 text). */
object DebugLog {
    fun log(maxLength: Int, message: String) = Timber.d(message.take(maxLength))
}
