package analytics

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Starts the app's analytics: the default Firebase app (from the app's google services settings,
 * unless the Firebase init provider started it already), with Analytics collecting from app start on.
 */
class AnalyticsModule(private val context: Context) {
    fun initialize() {
        FirebaseApp.initializeApp(context)
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
    }
}
