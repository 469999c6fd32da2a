// Stand-in for a Play services request's parcelable settings, written from app/holder/TaggedHolder.kt's calls.
package app.settings

import android.os.Parcel
import android.os.Parcelable

/** The settings sent with a bound service's request. */
class BinderSettings : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
