package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.dalroren.BridgeTintedImageAvailableEvent
import kotlinx.coroutines.flow.MutableStateFlow

class AnalyticsLogger(val firebaseAnalytics: FirebaseAnalytics) {

    /** Whether the colour page's scene has its tinted image, as its visualizer reports it (RefreshStep 3). */
    val events = MutableStateFlow<BridgeTintedImageAvailableEvent?>(null)

    fun logEvent(name: String, params: Map<String, Any?>) {
        // An empty map sends a null bundle instead of an empty one. Otherwise each entry becomes
        // one bundle pair.
        val bundle: Bundle? = if (params.isNotEmpty()) {
            bundleOf(*params.toList().toTypedArray())
        } else {
            null
        }

        firebaseAnalytics.logEvent(name, bundle)

    }
}
