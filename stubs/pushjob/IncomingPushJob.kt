// Stand-in for the Airship SDK's incoming push job (Airship is not served here) under the renamed name
// app/core2/ServiceHelper.kt runs: the message goes to the Airship push manager stand-in, and the job's
// latch is counted down.
package pushjob

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.urbanairship.Airship
import com.urbanairship.push.PushMessage
import unnamed.CompletionCounter

class IncomingPushJob(
    private val context: Context,
    private val message: PushMessage,
    @JvmField val providerClass: String,
    @JvmField val isLongRunning: Boolean,
    @JvmField val isHighPriority: Boolean,
    private val done: CompletionCounter,
    @JvmField val notificationManager: NotificationManagerCompat,
    @JvmField val runtimeConfig: Any?,
    @JvmField val notificationsAllowed: Boolean,
) {
    fun process() {
        try {
            Airship.push.processPush(context, message)
        } finally {
            done.countDown()
        }
    }
}
