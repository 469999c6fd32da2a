package util

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** While shown, the system back button runs [onBack] instead of leaving the screen. */
@Composable
fun BackPressHandler(onBack: () -> Unit) {
    BackHandler(onBack = onBack)
}
