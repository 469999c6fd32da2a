package com.bumptech.glide

import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

/** Bridge for an obfuscated name: small window helpers. */
object e_2 {
    /** Colours the status bar; darkIcons asks for dark status-bar icons (for a light colour). */
    @JvmStatic
    fun y(window: Window, color: Color, darkIcons: Boolean) {
        @Suppress("DEPRECATION")
        window.statusBarColor = color.toArgb()
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }

    /** The text of the string resource [id]. */
    @androidx.compose.runtime.Composable
    fun y(id: Int): String = androidx.compose.ui.res.stringResource(id)

    /** The text of the string resource [id], read with the composer that hand-expanded code builds with. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic
    fun y(id: Int, composer: C0.s_2): String =
        composer.composer.consume(androidx.compose.ui.platform.LocalContext).getString(id)

    /** The window of the activity the composition runs in, or null outside one. */
    @androidx.compose.runtime.Composable
    fun A(): Window? {
        var context = androidx.compose.ui.platform.LocalContext.current
        while (context is android.content.ContextWrapper) {
            if (context is android.app.Activity) return context.window
            context = context.baseContext
        }
        return null
    }

    /** Colours the status bar of the composition's window [color], with icons that read on it. */
    @androidx.compose.runtime.Composable
    fun b(color: Color) {
        val window = A() ?: return
        androidx.compose.runtime.SideEffect { y(window, color, color.luminance() > 0.5f) }
    }

    /**
     * The onboarding prompt's illustration (com/bumptech/glide/f_2.kt's b): a column that moves by
     * [modifier]'s offset and shows [painter] in [imageModifier] while [visible].
     */
    @JvmStatic
    fun a(
        modifier: androidx.compose.ui.Modifier, visible: Boolean, painter: androidx.compose.ui.graphics.painter.Painter,
        imageModifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = app.runtime.callComposable(composer) {
        androidx.compose.foundation.layout.Column(modifier) {
            androidx.compose.animation.AnimatedVisibility(visible) {
                androidx.compose.foundation.Image(painter, contentDescription = null, modifier = imageModifier)
            }
        }
    }

    /** The window of the activity the composition runs in, with the composer passed by hand. */
    @JvmStatic
    fun A(composer: androidx.compose.runtime.Composer): Window? = app.runtime.callComposable(composer) { A() }

    /**
     * Colours the status bar [statusBarColor] and, when one is given, the navigation bar, with the
     * composer passed by hand.
     */
    @JvmStatic
    fun b(
        statusBarColor: Color,
        @Suppress("UNUSED_PARAMETER") unused: Any?,
        navigationBarColor: v2.p_2?,
        composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = app.runtime.callComposable(composer) {
        b(statusBarColor)
        val window = A()
        if (window != null && navigationBarColor != null) {
            androidx.compose.runtime.SideEffect {
                @Suppress("DEPRECATION")
                window.navigationBarColor = navigationBarColor.color.toArgb()
            }
        }
    }
}
