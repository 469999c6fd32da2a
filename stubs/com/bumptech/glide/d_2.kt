// Bridge for an obfuscated name: com/bumptech/glide/d_2.kt is the JVM class d_2 (@file:JvmName), whose
// top-level functions Kotlin code cannot call by that class name. The first-commit Kotlin callers write
// d_2.x(...), so d_2 is also the name of this object, which hands j, g, m and p on to that file's
// functions, and j and e with the composer passed by hand (app/colordetail/ScreenLambda.kt,
// adapters/ComposeLambdaDispatcher.kt).
// The other members are calls that file does not hold: M(id) paints a drawable resource
// (painterResource); e(modifier) is an empty Spacer that closes a column; a(url, overlays, bitmap, ...)
// draws a colour's image (the visualizer renderer, a plain stand-in here: the photo, else the stock
// image); a(viewId, layers, isEditable) stands in for the React Native visualizer view (an engine the
// JVM cannot run): it shows the layers' photo as it is, without painting it.
package com.bumptech.glide

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.visualizer.model.VisualizerLayer

typealias d_2 = D2Calls

object D2Calls {
    @Composable
    fun M(id: Int): Painter = painterResource(id)

    @Composable
    fun e(modifier: Modifier?) = Spacer(modifier ?: Modifier)

    /** A horizontally scrolling list: d_2.kt's g, a state of null being a fresh one. */
    @Composable
    fun g(
        modifier: Modifier,
        state: androidx.compose.foundation.lazy.LazyListState?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues,
        horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
        content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
    ) = com.bumptech.glide.g(
        modifier,
        state ?: androidx.compose.foundation.lazy.rememberLazyListState(),
        contentPadding,
        horizontalArrangement,
        content = content,
    )

    /** Stand-in for the React Native visualizer: shows the photo file of the first layer. */
    @Composable
    fun a(viewId: String, layers: List<VisualizerLayer>, isEditable: Boolean) {
        val path = layers.firstOrNull()?.image?.data ?: return
        val photo = androidx.compose.runtime.remember(path) { photos.decodePhoto(java.io.File(path)) } ?: return
        androidx.compose.foundation.Image(
            photo.asImageBitmap(),
            contentDescription = viewId,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    @Composable
    fun a(imageUrl: String?, overlays: List<Any>, bitmap: android.graphics.Bitmap?, signature: String, imageLoader: coil3.ImageLoader, fill: Boolean) {
        val modifier = if (fill) Modifier.fillMaxSize() else Modifier
        if (bitmap != null) {
            androidx.compose.foundation.Image(bitmap.asImageBitmap(), null, modifier)
        } else if (imageUrl != null) {
            coil3.compose.AsyncImage(imageUrl, null, imageLoader, modifier)
        }
    }

    @Composable
    fun j(event: androidx.lifecycle.Lifecycle.Event, onEvent: () -> Unit) = com.bumptech.glide.j(event, onEvent)

    /** An automation schedule's time zone (com/bumptech/glide/f_2.kt's s): d_2.kt's m. */
    @JvmStatic
    fun m(json: json.JsonValue): h20.f1_2 = com.bumptech.glide.m(json)

    /** Firebase Messaging's preferences (GeneralHelpers.kt's getPreferences): d_2.kt's t. */
    @JvmStatic
    fun getPreferences(context: android.content.Context): android.content.SharedPreferences = com.bumptech.glide.t(context)

    /** An Airship JSON predicate (GeneralHelpers.kt's parsePredicate): d_2.kt's v, on its JSON stand-in. */
    @JvmStatic
    fun parsePredicate(value: com.urbanairship.json.JsonValue?): v30.f_2 =
        com.bumptech.glide.v(value?.let { json.JsonValue.parseString(it.toString()) })

    /** The onboarding pages: d_2.kt's p. */
    @JvmStatic
    fun p(isEligibleForHtvv: Boolean, hasRequiredAudio: Boolean): List<features.FeatureInfo> =
        com.bumptech.glide.p(isEligibleForHtvv, hasRequiredAudio)

    /** d_2.kt's e (the onboarding pages over their buttons) with the composer passed by hand. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("eComposed")
    fun e(
        topPadding: Int,
        pagerState: androidx.compose.foundation.pager.PagerState,
        state: androidx.compose.runtime.State<*>,
        isEligibleForHtvv: Boolean,
        onPageChanged: Function1<Any?, Any?>,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = app.runtime.callComposable(composer) {
        com.bumptech.glide.e(
            topPadding,
            pagerState,
            state as androidx.compose.runtime.MutableState<Boolean>,
            isEligibleForHtvv,
            { page -> onPageChanged(page) },
            uncheckedContent(content),
        )
    }

    /** The composable lambda as the composable function type it is (a cast to that type checks the wrong arity). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedContent(content: Any): T = content as T

    /** j with the composer passed by hand (app/colordetail/ScreenLambda.kt). */
    @JvmName("jComposed")
    fun j(event: androidx.lifecycle.Lifecycle.Event, onEvent: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.runtime.callComposable(composer) { j(event, onEvent) }
}
