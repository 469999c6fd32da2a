// Stand-ins for a Play services API client's internals under the renamed names app/core2/ServiceHelper.kt
// sends requests through: the client, and the remote service stub that sends a parcel one way.
package servicecall

import android.os.IBinder
import android.os.Parcel

class ServiceClient(private val service: ServiceStub) {
    fun getService(): Any = service
}

class ServiceStub(private val remote: IBinder, @JvmField val descriptor: String) {
    /** Sends [data] as transaction [code] without waiting for a reply, then recycles it. */
    fun transactOneWay(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
