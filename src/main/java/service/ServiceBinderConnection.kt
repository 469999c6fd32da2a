/*
 * Service connection that stores the connected binder and opens a one-shot latch when the service
 * connects or binds to null, so a thread waiting on the latch can then read binder.
 */
package service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

internal class ServiceBinderConnection : ServiceConnection {
    val connectedLatch = CountDownLatch(1)

    var binder: IBinder? = null

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }

    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }
}
