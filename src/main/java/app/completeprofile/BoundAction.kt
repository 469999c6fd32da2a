package app.completeprofile

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.notifications.NotificationToggleCoroutine
import com.evdarex.diy.account.manager.presentation.notifications.NotificationsFragment
import com.evdarex.diy.account.manager.presentation.profile.EditProfileDetailsFragment
import k50.c0
import kotlinx.coroutines.flow.update

/**
 * A screen's action bound to two values, chosen by [kind]: 0 opens the device's email app (the
 * verify-email step's help, [first] the context; [second] its view model is told the email app
 * was opened); 16 reads the device's notification permission again as the notification settings
 * resume ([first] the context, [second] the fragment); 20 saves the edit-profile form ([first] the
 * fragment) once the keyboard ([second]) is hidden.
 */
class BoundAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val context = first as Context
                val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                    (second as VerifyEmailViewModel).uiState.update { it.copy(hasOpenedEmail = true) }
                } catch (e: ActivityNotFoundException) {
                    // No email app on the device: the step stays as it is.
                }
            }
            20 -> {
                (second as androidx.compose.ui.platform.SoftwareKeyboardController?)?.hide()
                (first as EditProfileDetailsFragment).viewModel.saveProfile()
            }
            16 -> {
                val granted = ContextCompat.checkSelfPermission(first as Context, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
                val viewModel = (second as NotificationsFragment).viewModelDelegate.value
                c0.A(viewModel.viewModelScope, null, null, NotificationToggleCoroutine(granted, viewModel, null), 3)
            }
        }
    }
}
