/*
 * Gathers app-wide helpers: small Compose widgets (a labeled radio row, a per-second countdown
 * text, a hosted WebView), Lottie composition loading, JSON model and button-image parsing, MIME
 * guessing, URI checking and Koin-backed ViewModel lookup. Lottie loading runs as a chain: the
 * composable rememberLottieComposition launches an effect that calls awaitCompositionResult, which
 * gets a task from resolveLottieCache, suspends until that task first succeeds or fails, then
 * loads images and fonts on the IO dispatcher. The parse and serialize helpers pair up around a
 * ModelSerializer and return null for null input. Apart from what each composable remembers, the
 * helpers keep no shared state.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.support.util

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewParent
import android.webkit.MimeTypeMap
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.checkout.button.ButtonImageType
import app.checkout.button.ButtonPosition
import app.checkout.button.MediaFitType
import app.checkout.button.UrlButtonImage
import app.checkout.util.ButtonImage
import app.checkout.util.jsonAsButtonIcon
import org.koin.core.scope.Scope
import app.mime.MimeOverrides
import model.ModelSerializer
import model.SerializableModel
import app.payments.PaymentWebChromeClient
import app.payments.PaymentWebViewClient
import com.google.android.gms.tasks.TaskCompletionSource
import app.theme.AppTypography
import app.theme.ColorDefaults
import org.koin.viewmodel.factory.KoinViewModelFactory
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.evdarex.diy.R
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass

internal object AppHelpers2 {

    @Composable
    @UiComposable
    public fun LabeledRadioRow(label: String, selected: Boolean, onClick: () -> Unit, ) {
        // Icon and label sit side by side with 12.dp between them; only the icon carries the click
        // handler, so tapping the label text does nothing.
        Row(
            modifier = androidx.compose.foundation.layout.c_2.r(Modifier, 3), 
            verticalAlignment = o2.c_2.E0, 
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) { 
            RadioButtonIcon(selected = selected, onClick = onClick)
            Text(
                text = label, 
                style = AppTypography.typography.radioLabel.copy(
                    color = ColorDefaults.radioLabelText, 
                    fontWeight = b4.t_2.z0.weight,
                    lineHeight = 20.sp,
                )
            )
        }
    }

    @Composable
    @UiComposable
    private fun RadioButtonIcon(size: DpSize = DpSize(24.dp, 24.dp), selected: Boolean, onClick: () -> Unit) {
        // The selected flag only swaps between two drawables; the icon keeps no state of its own,
        // so the caller must flip selected in onClick for the image to change.
        Image(
            painter = painterResource(if (selected) R.drawable.radio_button_selected else R.drawable.radio_button_unselected), 
            contentDescription = null, 
            modifier = Modifier.size(size.width, size.height).clickable { 
                onClick()
            }
        )
    }

    @Composable
    @UiComposable
    public fun PrefixedStateText(prefix: String, startValue: Int, onEnd: () -> Unit) {
        // Remembered so the countdown survives recomposition; a later change to startValue is
        // ignored because remember has no key.
        val remaining = remember { mutableIntStateOf(startValue) }
        val formatText: (MutableIntState) -> String = { state -> "$prefix${state.intValue}" }
        // Counts down once per second and reports when it reaches zero
        LaunchedEffect(null) {
            while (remaining.intValue > 0) {
                delay(1000L)
                remaining.intValue--
            }
            onEnd()
        }
        Text(text = formatText(remaining), style = AppTypography.typography.countdown.copy(color = ColorDefaults.countdownText, fontSize = 16.sp, fontWeight = b4.t_2.A0.weight, letterSpacing = (-0.25).sp))
    }

    @Composable
    @UiComposable
    public fun ClickableWebView(
        onClick: () -> Unit,
        url: String, 
        modifier: Modifier, 
        webViewClient: PaymentWebViewClient, 
        webChromeClient: PaymentWebChromeClient, 
        scaleFactor: Dp, 
        enableClicks: Boolean,
    ) {
        // Converts the Dp value to pixels and truncates, e.g. 100.dp at density 2.625 gives 262.5,
        // which becomes 262 before being passed to setInitialScale.
        val scale = with(LocalDensity.current) { scaleFactor.toPx() }.toInt()
        // The factory lambda is rebuilt only when the clients, scale or url change; the WebView it
        // creates gets both clients, the scale and the first load of url.
        val factory = remember(webViewClient, webChromeClient, scale, url) {
            { context: Context ->
                WebView(context).apply {
                    setWebViewClient(webViewClient)
                    setWebChromeClient(webChromeClient)
                    setInitialScale(scale)
                    loadUrl(url)
                }
            }
        }
        // Runs on every recomposition that reaches the view; the click listener also checks
        // enableClicks, so a disabled state cannot fire onClick through it.
        val update = remember(enableClicks, onClick) {
            { view: WebView ->
                view.isEnabled = enableClicks
                view.setOnClickListener { if (enableClicks) onClick() }
            }
        }
        AndroidView(
            factory = factory, 
            modifier = modifier, 
            update = update, 
        )
    }

    public suspend fun awaitCompositionResult(context: Context, spec: LottieCompositionSpec, url: String?, imageAssetsFolder: String?, apngFolder: String?, cacheKey: String?): LottieComposition {
        val task = context.resolveLottieCache(spec, cacheKey)
        // Only the first of the success or failure callbacks resumes the coroutine; the
        // isCompleted checks stop a second resume, which would throw.
        val composition = suspendCancellableCoroutine<LottieComposition> { continuation ->
            task.addListener { result -> if (!continuation.isCompleted) continuation.resume(result) }
            task.addFailureListener { error -> if (!continuation.isCompleted) continuation.resumeWithException(error) }
        }
        return composition.apply {
            // Image and font loading run on the IO dispatcher, each only when the composition
            // declares that kind of asset, and both finish before the composition is returned.
            if (images.isNotEmpty()) withContext(Dispatchers.IO) {
                loadImages(context, this@apply, url)
            }
            if (fonts.isNotEmpty()) withContext(Dispatchers.IO) {
                loadFonts(context, this@apply, imageAssetsFolder, apngFolder)
            }
        }
    }

    /**
     * Orders null before any non-null value, and the identity check also makes two nulls equal.
     * Example: (null, 5) gives -1, (5, null) gives 1, and (3, 5) falls through to 3.compareTo(5).
     */
    public fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int = when {
        a === b -> {
            0
        }
        a == null -> {
            -1
        }
        b == null -> {
            1
        }
        else -> {
            val valueR = a as T
            val valueL = b as T
            valueR.compareTo(valueL)
        }
    }

    /**
     * Resolves against the application context, so every caller gets the same path, e.g.
     * "prefs.pb" maps to files/datastore/prefs.pb.
     */
    public fun Context.getDataStoreFile(fileName: String): File = File(applicationContext.filesDir, "datastore/$fileName")

    @Throws(JSONException::class)
    public fun JSONObject?.parseObjectOrNull(serializer: ModelSerializer): SerializableModel? = if (this == null) null else {
        serializer.fromJson(this)
    }

    @Throws(JSONException::class)
    public fun JSONArray?.parseList(serializer: ModelSerializer): List<SerializableModel>? {
        if (this == null) return null
        // Entries that are not JSON objects are skipped rather than failing, so the list can be
        // shorter than the array; the result is read-only.
        val list = ArrayList<SerializableModel>()
        for (index in 0 until length()) {
            val item = optJSONObject(index)
            if (item != null) {
                list.add(serializer.fromJson(item))
            }
        }
        return Collections.unmodifiableList(list)
    }

    @Throws(JsonException::class)
    public fun JsonValue.parseButtonImage(): ButtonImage {
        val type = optMap().opt("type")
        // The type string is lowercased before it is compared with each entry's value, so "URL"
        // and "url" both match; any other value throws.
        val requiredByValue: ButtonImageType = ButtonImageType.entries.find { entry -> type.optString().lowercase() == entry.value } ?: throw JsonException("Unknown button image type value: $type")
        return when (requiredByValue) {
            ButtonImageType.URL -> {
                val value = optMap()
                // A malformed media_fit or position is dropped to null instead of failing the
                // whole image, while an unknown type above does fail.
                val mediaFit = try {
                    value.get("media_fit")?.let { MediaFitType.fromJson(it) }
                } catch (e: JsonException) {
                    null
                }
                val position = try {
                    value.get("position")?.let { ButtonPosition.fromJson(it) }
                } catch (e: JsonException) {
                    null
                }
                UrlButtonImage(
                    url = value.opt("url").optString(), 
                    mediaFit = mediaFit, 
                    position = position,
                )
            }
            ButtonImageType.ICON -> jsonAsButtonIcon()
        }
    }

    public fun guessMimeType(string: String): String? {
        if (string.isBlank()) return null
        val path = string.substringBefore('#').substringBefore('?')
        val extension = path.substringAfterLast('/', path).substringAfterLast('.', "")
        // A name with no dot, such as "README", yields no extension and so null.
        if (extension.isBlank()) return null
        val lowerCase = extension.lowercase()
        val str = MimeOverrides.mimeTypes[lowerCase]
        return str ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCase)
    }

    /**
     * Any country other than Canada, including an empty country, falls back to the US code.
     */
    public fun Locale.getMobileRegionCode(): String {
        var mobileRegion = "MOBILE-US"
        val country = getCountry()
        if (country == Locale.CANADA.country) {
            mobileRegion = "MOBILE-CA"
        } else if (country == Locale.CANADA_FRENCH.country) {
            mobileRegion = "MOBILE-CA"
        }
        return mobileRegion
    }

    /**
     * When the view has no attached parent, the parent stored under the disjoint-parent tag is
     * used; a tag that is not a ViewParent gives null.
     */
    public fun View.findViewParent(): ViewParent? = parent ?: getTag(R.id.view_tree_disjoint_parent) as? ViewParent

    /**
     * The returned source is already failed, so its task completes with the given exception.
     */
    public fun <T> failedTask(exception: Exception): TaskCompletionSource<T> = TaskCompletionSource<T>().apply { setException(exception) }

    /**
     * Only asset specs are supported; every other spec type throws. The default sentinel key
     * selects the overload without an explicit cache key.
     */
    public fun Context.resolveLottieCache(spec: LottieCompositionSpec, cacheKey: String?): LottieTask<LottieComposition> = when (spec) {
        is LottieCompositionSpec.Asset -> {
            if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                LottieCompositionFactory.fromAsset(this, spec.assetName)
            } else {
                LottieCompositionFactory.fromAsset(this, spec.assetName, cacheKey)
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * With no extra values the initial value is returned. Example: maxOfValues(2, 5, 1) is 5.
     */
    public fun maxOfValues(initial: Int, vararg values: Int): Int {
        var max = initial
        for (value in values) {
            max = Math.max(max, value)
        }
        return max
    }

    /**
     * On a tie, a is returned.
     */
    public fun <T : Comparable<T>> maxComparable(a: T, b: T): T = if (a.compareTo(b) >= 0) a else b

    public fun parseCheckedUri(value: JsonValue, checker: (String) -> Boolean): Uri {
        val string = value.string
        if (string == null || string.length == 0) {
            throw IllegalArgumentException()
        }
        var uri = Uri.parse(string.toString()) ?: throw IllegalArgumentException()
        if (uri.toString().length == 0) {
            throw IllegalArgumentException()
        }
        val scheme = uri.scheme
        if (scheme == null || scheme.length == 0) {
            uri = Uri.parse("https://$uri")
        }
        if (!checker(uri.toString())) {
            UALog.e { "Url not allowed: $uri" }
            throw IllegalArgumentException()
        }
        return uri
    }

    public fun <T : ViewModel> resolveViewModel(modelClass: KClass<T>, viewModelStore: ViewModelStore, key: String?, extras: CreationExtras, scope: Scope): T {
        val viewModelProvider = ViewModelProvider(viewModelStore, KoinViewModelFactory(modelClass, scope, null, null), extras)
        // Without a key, the class name is prefixed the same way ViewModelProvider prefixes keys
        // for keyless get calls, so both lookups share one instance in the store.
        if (key != null) return viewModelProvider.get(key, modelClass) else {
            val canonicalName = modelClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(canonicalName), modelClass)
        }
    }

    public fun SerializableModel?.serializeOrNull(serializer: ModelSerializer): JSONObject? = if (this == null) null else {
        serializer.toJson(this)
    }

    public fun List<SerializableModel>?.serializeList(serializer: ModelSerializer): JSONArray? {
        // An empty list becomes null, not an empty array, so parseList on the result yields null
        // rather than an empty list.
        if (this == null || isEmpty()) return null
        return JSONArray().apply { 
            for (item in this@serializeList) {
                put(serializer.toJson(item))
            }
        }
    }

    @Composable
    private fun rememberLottieComposition(spec: LottieCompositionSpec, cacheKey: String): LottieCompositionResultImpl {
        val onRetry: suspend (Int, Throwable) -> Boolean = { _, _ -> false }
        val context = LocalContext.current
        // The result holder is keyed on spec only, so changing cacheKey alone restarts loading
        // into the same holder.
        val loadedComposition = remember(spec) { mutableStateOf(LottieCompositionResultImpl()) }
        remember(spec, cacheKey) { context.resolveLottieCache(spec, cacheKey) }
        LaunchedEffect(spec, cacheKey) {
            var failedCount = 0
            // Each failure calls onRetry with the running failure count; onRetry here always
            // returns false, so the first failure completes the result exceptionally and the loop
            // ends.
            while (true) {
                try {
                    loadedComposition.value.complete(awaitCompositionResult(context, spec, null, null, null, cacheKey))
                    break
                } catch (e: Throwable) {
                    failedCount++
                    if (!onRetry(failedCount, e)) {
                        loadedComposition.value.completeExceptionally(e)
                        break
                    }
                }
            }
        }
        return loadedComposition.value
    }

    /**
     * Passes the sentinel key that makes resolveLottieCache use the asset overload without an
     * explicit cache key.
     */
    @Composable
    public fun rememberLottieComposition(spec: LottieCompositionSpec): LottieCompositionResult = rememberLottieComposition(spec, "__LottieInternalDefaultCacheKey__")
}
