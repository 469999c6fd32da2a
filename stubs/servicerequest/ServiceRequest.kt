// Stand-in for a Play services API request (renamed in app/core2/ServiceHelper.kt): its values, written
// to the parcel the service reads.
package servicerequest

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class ServiceRequest(@JvmField val values: Bundle) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeBundle(values)
}
