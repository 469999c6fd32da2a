// Stand-in for a Google Play services request (not served here; app/adapters/MultiTypeAdapter.kt
// writes it into a call's parcel): named string values.
package nk

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class RequestParams(private val values: Bundle) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(values)
    }
}
