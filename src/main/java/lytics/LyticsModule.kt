package lytics

import android.content.Context
import com.lytics.android.Lytics
import com.lytics.android.LyticsConfiguration

/** Starts the Lytics audience tracker with the app's key. */
class LyticsModule(private val context: Context) {
    fun startLyticsTracker() {
        Lytics.init(context, LyticsConfiguration(apiKey = LYTICS_API_KEY))
    }

    companion object {
        const val LYTICS_API_KEY = "YOUR_LYTICS_API_KEY"
    }
}
