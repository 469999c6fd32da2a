package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** Starts the app's analytics: Firebase Analytics collects from app start on. */
class AnalyticsModule(private val context: Context) {
    fun initialize() {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
    }
}
