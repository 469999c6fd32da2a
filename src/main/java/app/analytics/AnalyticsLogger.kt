package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger(val firebaseAnalytics: FirebaseAnalytics) {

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
