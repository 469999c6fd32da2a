package com.evdarex.diy.account.manager.presentation.notifications

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewModelScope
import app.notifications.NotificationState
import app.notifications.NotificationToggleCoroutine
import app.notifications.NotificationsViewModel
import app.notifications.allowNotificationsPrompt
import app.notifications.pushToggleSection
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R

/**
 * The notification settings: a prompt to allow notifications while the device does not, and the
 * marketing messages switch. Each time the screen resumes it reads the device's permission again.
 */
@Composable
fun NotificationsScreen(viewModel: NotificationsViewModel) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    val notificationState = state as NotificationState
    LifecycleResumeEffect(viewModel) {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        k50.c0.A(viewModel.viewModelScope, null, null, NotificationToggleCoroutine(granted, viewModel, null), 3)
        onPauseOrDispose { }
    }
    Column(modifier = Modifier.fillMaxSize().background(ColorDefaults.surface)) {
        Text(
            text = stringResource(R.string.notifications_screen_title),
            modifier = Modifier.padding(16.dp),
            style = AppTypography.headlineMedium.copy(color = ColorDefaults.primaryText),
        )
        allowNotificationsPrompt(notificationState.notificationsGranted) {
            context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
        pushToggleSection(
            deviceNotificationsEnabled = notificationState.notificationsGranted,
            notificationsEnabled = notificationState.marketingEnabled,
            onPushToggled = viewModel::setMarketingEnabled,
        )
    }
}
