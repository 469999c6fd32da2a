// Stand-in for Play services' user address request (play-services-identity is not served here) under the
// renamed name app/core2/ServiceHelper.kt sends: the countries an address may be chosen from.
package address

import android.os.Parcel
import android.os.Parcelable

class UserAddressRequest(@JvmField val allowedCountryCodes: List<String>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringList(allowedCountryCodes)
}
