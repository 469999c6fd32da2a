// Stand-ins for Play services' address API client internals (play-services-identity is not served here)
// under the renamed names app/core2/ServiceHelper.kt calls through: the client, the remote service's
// binder and descriptor, and the binder that answers the call by completing its task.
package addressclient

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.TaskCompletionSource

class AddressClient(private val service: AddressService, private val extras: Bundle = Bundle()) {
    fun getService(): Any = service

    /** The extras every request carries. */
    fun buildExtras(): Bundle = extras
}

class AddressService(@JvmField val h: IBinder, @JvmField val i: String)

class AddressStatusCallback(@JvmField val taskSource: TaskCompletionSource<Any?>, @JvmField val kind: Int) : Binder()
