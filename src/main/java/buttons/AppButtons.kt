package buttons

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.runtime.callComposable

/**
 * The app's buttons as the hand-expanded composables call them (com/bumptech/glide/f_2.kt's sign-in
 * prompt), with the composer passed by hand and a mask of the arguments left at their defaults.
 */
object AppButtons {
    /** The filled main action ([PrimaryButton]); [enabled] is true unless given (mask bit 2). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun filledButton(
        modifier: Modifier?, text: String, enabled: Boolean, icon: Any?, onClick: Function0<*>,
        composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        PrimaryButton(modifier ?: Modifier, text, defaults and 4 != 0 || enabled) { onClick.invoke() }
    }

    /** A text action on a container of [containerColor] (a packed Compose colour); [contentColor] is the theme's unless given (mask bit 8). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun textButton(
        modifier: Modifier?, text: String, containerColor: Long, contentColor: Long, icon: Any?, onClick: Function0<*>,
        composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        TextButton(
            onClick = { onClick.invoke() },
            modifier = modifier ?: Modifier,
            colors = ButtonDefaults.textButtonColors(
                containerColor = Color(containerColor.toULong()),
                contentColor = if (defaults and 8 != 0) Color.Unspecified else Color(contentColor.toULong()),
            ),
        ) { Text(text) }
    }
}
