// Stand-in for Airship's activity monitor (Airship is not served here): the activities of the app
// that are resumed, newest first, as the in-app modal launch reads them.
package adapters

import android.app.Activity

class ChannelRegistrar {
    @JvmField
    val activities: MutableList<Activity> = mutableListOf()
}
