// Stand-in for the Airship SDK's in-app asset cache (Airship is not served here) under the renamed name
// app/holder2/ObjectHolder.kt hands to a prepared message: the files cached for each schedule.
package assets

import java.io.File

class AssetCache(private val directory: File) {
    fun assetsFor(scheduleId: String): File = File(directory, scheduleId)
}
