// Stand-in for the Airship SDK's notification helpers (Airship is not served here) under the renamed name
// app/core2/ServiceHelper.kt asks: whether this app may post notifications.
package pushsupport

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationHelpers {
    @JvmStatic
    fun notificationStatus(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
