/*
 * Pairs a c_2 screen type with an auth flag and derives a display timeout from that type.
 */
package app.navigation

import app.theme.ColorDefaults
import com.bumptech.glide.c_2

data class ScreenState(
    val screenType: c_2,
    @JvmField val isAuthEnabled: Boolean
) {
    /**
     * ErrorState and NamedScreen use the error duration and any other type uses the default; the
     * value is fixed once at construction.
     */
    val timeoutMillis: Long =
        if (screenType is ErrorState || screenType is NamedScreen) {
            ColorDefaults.errorScreenDuration
        } else ColorDefaults.defaultScreenDuration

    /** The status bar's colour: the onboarding pages' background, or the prompts' overlay. */
    val backgroundColor: androidx.compose.ui.graphics.Color
        get() = if (screenType is ReadyState) theme.BackgroundColor else theme.AppColors.overlay

    override fun toString(): String =
        "State(screenType=" + screenType + ", isAuthEnabled=" + isAuthEnabled + ")"
}
