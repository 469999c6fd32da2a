// Stand-in for Airship's layout display arguments (Airship is not served here): what a modal in-app
// layout shows, kept in process under an id that the modal's intent carries (ArgsLoader).
package display

import android.os.Parcel
import android.os.Parcelable

class LayoutArgs

class ArgsLoader(@JvmField val id: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)

    companion object {
        @JvmField
        val cache: MutableMap<String, LayoutArgs> = java.util.concurrent.ConcurrentHashMap()

        @JvmField
        val CREATOR = object : Parcelable.Creator<ArgsLoader> {
            override fun createFromParcel(source: Parcel) = ArgsLoader(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ArgsLoader>(size)
        }
    }
}
