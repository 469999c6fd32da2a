// Stand-in for Play services' binder call plumbing (its remote proxy, local stub and parcel writer are internal to the library), written from app/holder/TaggedHolder.kt's calls.
package app.binder

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.tasks.ResultCallback

/** Holds the binder proxy of a bound service. */
interface BinderHolder {
    fun binder(): Any?
}

/** A reference to a bound service. */
class BinderRef

/** A bound service's remote side: [a] starts a request parcel, [b] sends it as a one-way call. */
class BinderProxy(private val remote: IBinder, private val descriptor: String) {
    fun a(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    fun b(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

/** The local binder a service answers through, handing its answer to [callback]. */
class BinderStub(@JvmField val callback: ResultCallback, @JvmField val kind: Int) : Binder()

/** Writes parcelable values into a request parcel: a presence flag, then the value. */
object BinderCodec {
    @JvmField
    val flag: ClassLoader? = BinderCodec::class.java.classLoader

    fun write(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
