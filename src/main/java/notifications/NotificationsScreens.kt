package notifications

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.notifications.allowNotificationsPrompt
import app.notifications.pushToggleSection
import app.runtime.callComposable
import app.runtime.composableBlock
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R

/** The notification settings' pieces (NotificationSettingsKt) as the hand-expanded screen calls them, with the composer passed by hand. */
object NotificationsScreens {
    /** The screen's heading, over its content until the title bar shows it. */
    @JvmField
    val header: (Composer, Int) -> Unit = composableBlock {
        Text(
            text = stringResource(R.string.notifications_screen_title),
            modifier = Modifier.padding(16.dp),
            style = AppTypography.headlineMedium.copy(color = ColorDefaults.primaryText),
        )
    }

    /** The prompt to allow notifications while the device does not; [onOpenSettings] opens the settings. */
    @JvmStatic
    fun systemNotificationsRow(@Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer, onOpenSettings: () -> Unit, notificationsEnabled: Boolean) =
        callComposable(composer) { allowNotificationsPrompt(notificationsEnabled, onOpenSettings) }

    /** The marketing messages switch, on only while the device allows notifications. */
    @JvmStatic
    fun marketingNotificationsRow(
        deviceNotificationsEnabled: Boolean,
        marketingEnabled: Boolean,
        onToggle: (Boolean) -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) { pushToggleSection(deviceNotificationsEnabled, marketingEnabled, onToggle) }
}
