/*
 * Carries an activity's result code and optional data Intent across a Parcel. writeToParcel emits
 * the code, then a 1 or 0 presence flag, then the Intent only when it is present.
 */
package app.activity.result

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

class ActivityResult(
    val resultCode: Int,
    val data: Intent?
) : Parcelable{
    /**
     * Codes matching OK or CANCELED print by name; any other code, say 7, prints as its number.
     */
    override fun toString() =
        "ActivityResult{resultCode=${when(resultCode){
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        }}, data=$data}"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        if(data != null){
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    companion object CREATOR : Parcelable.Creator<ActivityResult> by (ParcelCreator(15) as Parcelable.Creator<ActivityResult>)
}
