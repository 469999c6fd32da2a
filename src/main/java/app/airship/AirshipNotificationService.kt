package app.airship

import android.app.Application
import android.content.SharedPreferences
import app.result.ResultData
import com.urbanairship.Airship
import vouchers.VoucherRepository

/**
 * The app's events and notification switch through Airship (the app-level module gives it to US
 * and Canadian devices): results are recorded as Airship custom events, and the toggle turns the
 * user's notifications on or off in Airship and in the user's settings.
 */
class AirshipNotificationService(
    editor: SharedPreferences.Editor,
    private val settings: VoucherRepository,
    application: Application,
) : StateListener {
    override fun onResult(result: ResultData) {
        Airship.analytics.recordCustomEvent(result.name, result.params)
    }

    override fun onToggle(enabled: Boolean) {
        Airship.push.userNotificationsEnabled = enabled
        settings.settings.setMarketingEnabled(enabled)
    }

    override fun isActive(): Boolean = Airship.push.userNotificationsEnabled && settings.settings.isMarketingEnabled()

    override fun onTitleChanged(title: String) {}

    override fun onDismiss() {}
}
