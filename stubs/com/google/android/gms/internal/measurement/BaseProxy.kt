// Stand-in for a Google Play services binder proxy (its real name is obfuscated;
// app/adapters/MultiTypeAdapter.kt): writes a request into a parcel and hands it to the remote binder
// as a one-way call.
package com.google.android.gms.internal.measurement

import android.os.IBinder
import android.os.Parcel

open class BaseProxy(private val remote: IBinder, private val descriptor: String) {
    fun obtainParcel(): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    fun transact(parcel: Parcel, code: Int) {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}
