/*
 * Bundles an IntentSender, an optional fill-in Intent and two flag integers into a Parcelable.
 */
package app.activity.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
): Parcelable{
    override fun describeContents() = 0

    /**
     * Writes the sender, the fill-in Intent, the mask and then the values, so a reader must read
     * them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    @Suppress("UNCHECKED_CAST")
    companion object CREATOR: Parcelable.Creator<IntentSenderRequest> by (ParcelCreator(16) as Parcelable.Creator<IntentSenderRequest>)
}
