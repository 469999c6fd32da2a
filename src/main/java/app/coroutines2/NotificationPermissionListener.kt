/*
 * On resume, reads areNotificationsEnabled from the manager held in the components and reports
 * GRANTED or DENIED to the callback, with false as the second argument in both cases. Afterwards
 * it passes itself to activityMonitor.d.
 */
package app.coroutines2

import android.app.Activity
import androidx.core.app.NotificationManagerCompat

class NotificationPermissionListener(
    val context: ChannelComponents,
    val callback: z30.r_2
) : f20.f_2() {
    override fun onActivityResumed(activity: Activity) {
        val perm =
            (context.notificationManager.manager as NotificationManagerCompat).areNotificationsEnabled()
        if (perm) {
            val resultCallback = callback
            val status = z30.g_2.GRANTED
            resultCallback.accept(z30.e_2(status, false))
        } else {
            val resultCallback = callback
            val status = z30.g_2.DENIED
            resultCallback.accept(z30.e_2(status, false))
        }
        context.activityMonitor.d(this)
    }
}
