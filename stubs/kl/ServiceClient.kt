// Stand-ins for a Google Play services API client (not served here; app/adapters/MultiTypeAdapter.kt
// calls it): the client and its service proxy, the binder the service answers through (it completes
// the caller's task with the answer's status), and the parcel helper.
package kl

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.core3.BaseClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.BaseProxy
import com.google.android.gms.tasks.TaskCompletionSource

class ServiceClient(private val proxy: ServiceProxy) : BaseClient() {
    override fun getService(): Any? = proxy
}

class ServiceProxy(remote: IBinder, descriptor: String) : BaseProxy(remote, descriptor)

class ResultCallback(private val source: TaskCompletionSource<Any?>, private val code: Int) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != this.code) return super.onTransact(code, data, reply, flags)
        val status = Status(data.readInt())
        if (status.isSuccess) source.trySetResult(null) else source.trySetException(ApiException(status))
        return true
    }
}

object ParcelUtils {
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
