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

    /** b(color) with the composer passed by hand; the two arguments after the colour keep their defaults. */
    @JvmStatic
    @JvmName("bWithComposer")
    fun b(color: Color, darkIcons: Any?, transform: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.runtime.callComposable(composer) { b(color) }

    /** A() with the composer passed by hand. */
    @JvmStatic
    @JvmName("AWithComposer")
    fun A(composer: androidx.compose.runtime.Composer): Window? = app.runtime.callComposable(composer) { A() }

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
    /**
     * The lazy list of com/bumptech/glide/d_2.kt's f (a column, isVertical) and g (a row): the column
     * takes the horizontal alignment and vertical arrangement, the row the vertical alignment and
     * horizontal arrangement; the pair the other one takes is null.
     */
    @androidx.compose.runtime.Composable
    fun c(
        modifier: androidx.compose.ui.Modifier,
        state: androidx.compose.foundation.lazy.LazyListState,
        contentPadding: androidx.compose.foundation.layout.PaddingValues,
        isVertical: Boolean,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior,
        userScrollEnabled: Boolean,
        overscrollEffect: androidx.compose.foundation.OverscrollEffect?,
        horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
        verticalAlignment: androidx.compose.ui.Alignment.Vertical?,
        horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal?,
        content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
    ) {
        if (isVertical) {
            androidx.compose.foundation.lazy.LazyColumn(
                modifier, state, contentPadding, false,
                verticalArrangement ?: androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment ?: androidx.compose.ui.Alignment.Start,
                flingBehavior, userScrollEnabled, overscrollEffect, content,
            )
        } else {
            androidx.compose.foundation.lazy.LazyRow(
                modifier, state, contentPadding, false,
                horizontalArrangement ?: androidx.compose.foundation.layout.Arrangement.Start,
                verticalAlignment ?: androidx.compose.ui.Alignment.Top,
                flingBehavior, userScrollEnabled, overscrollEffect, content,
            )
        }
    }
    /**
     * GETs [path] under the client's base URL with [headers] and reads the JSON array it answers as a
     * list of [serializer]'s models (Adyen's HttpClient.getList, SuspendTask case 26).
     */
    @JvmStatic
    suspend fun <T : com.adyen.checkout.core.internal.data.model.ModelObject> o(
        client: address.JsonHttpClient,
        path: String,
        serializer: com.adyen.checkout.core.internal.data.model.ModelObject.Serializer<T>,
        headers: Map<String, String>,
    ): List<T> = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        val request = okhttp3.Request.Builder().url(client.baseUrl.trimEnd('/') + "/" + path)
        headers.forEach { (name, value) -> request.header(name, value) }
        client.http.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} for $path")
            val array = org.json.JSONArray(response.body?.string() ?: "[]")
            List(array.length()) { serializer.deserialize(array.getJSONObject(it)) }
        }
    }
}
