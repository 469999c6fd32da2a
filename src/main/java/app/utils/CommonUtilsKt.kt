/*
 * Groups stateless helpers for stream I/O, range checks, drawable setup, JSON-to-model parsing,
 * RSA key and signature handling, postal-code checks, Custom Tabs launching, color alpha math,
 * Cache-Control parsing and locale normalization. No function keeps state between calls; each
 * works only on its arguments and on platform or injected services. A few are meant to be used
 * together: writeText and readText both use UTF-8, parsePublicKey yields a key that
 * verifySignature can use, and launchCustomTab gets its colors from getCustomTabsColor.
 */
package app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.browser.customtabs.CustomTabsIntent
import app.build.PostalRegion
import com.evdarex.diy.R
import com.facebook.FacebookSdk
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import d60.y_2
import app.color2.itemDetails as MessageDialog
import locales.AppLocales
import org.koin.compose.koinInject
import state.DataState as NoticeShown
import state.ThemeStore as NoticeViewModel
import app.tasks2.r0_2
import x10.g1_2
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.text.ParseException
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import java.util.zip.GZIPOutputStream
import kotlin.jvm.internal.Ref

/**
 * Keeps only language and country and drops any script, variant or extensions, so a locale such as
 * en-US with a calendar extension becomes plain en_US. Locale.Builder throws
 * IllformedLocaleException if either part is not well formed.
 */
fun Locale.languageAndRegionOnly(): Locale =
    Locale.Builder().setLanguage(language).setRegion(country).build()

@Composable
fun NoticeDialogHost(viewModel: NoticeViewModel = koinInject()) {
    // The value is copied into a local so that the is-check below can smart-cast it; a delegated
    // property cannot be smart-cast directly.
    val state by viewModel.state.collectAsState()
    val current = state
    // The dialog is shown only while the state is NoticeShown, and any other state shows nothing.
    // The dismiss lambda lets the view model move the state on, which removes the dialog on the
    // next recomposition.
    if (current is NoticeShown) {
        MessageDialog(current.data, { viewModel.dismiss() })
    }
}

/**
 * Every line, the last one included, is followed by '\n', so "\r\n" endings become '\n' and a
 * non-empty result always ends with a newline. An empty stream gives "". useLines closes the
 * reader and so also closes the caller's stream.
 */
@Throws(IOException::class)
fun readText(stream: InputStream): String =
    BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).useLines { lines ->
        val builder = StringBuilder()
        for (line in lines) {
            builder.append(line)
            builder.append('\n')
        }
        builder.toString()
    }

/**
 * Both branches close the caller's stream. With gzip, closing the writer flushes the text into the
 * GZIP stream and writes its trailer, so the output is complete only after these use blocks end.
 */
@Throws(IOException::class)
fun writeText(stream: OutputStream, text: String, gzip: Boolean) {
    if (gzip) {
        GZIPOutputStream(stream).use { gzipStream ->
            OutputStreamWriter(gzipStream, Charsets.UTF_8).use { writer -> writer.write(text) }
        }
        return
    }
    OutputStreamWriter(stream, Charsets.UTF_8).use { writer -> writer.write(text) }
}

/**
 * The bounds check runs first, so (-1, -2, 5) throws IndexOutOfBoundsException and not
 * IllegalArgumentException. (3, 2, 5) throws IllegalArgumentException, and an empty range such as
 * (2, 2, 5) passes.
 */
fun checkStartEndIndexes(startIndex: Int, endIndex: Int, size: Int) {
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
    }
}

/**
 * Uses the same rules and check order as checkStartEndIndexes; only the names in the messages
 * differ.
 */
fun checkFromToIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

fun copyDrawableProperties(target: Drawable?, source: Drawable?) {
    // Does nothing if either drawable is null or both are the same instance.
    if (source != null && target != null && target !== source) {
        target.setBounds(source.getBounds())
        target.setChangingConfigurations(source.getChangingConfigurations())
        target.setLevel(source.getLevel())
        // false asks the drawable to keep any running animation where it is instead of restarting
        // it.
        target.setVisible(source.isVisible(), false)
        target.setState(source.getState())
    }
}

/**
 * A key that is missing gives a null argument to g1_2. A key that is present with the wrong JSON
 * type throws NullPointerException with a cast-style message, and a JsonException may escape to
 * the caller.
 */
@Throws(JsonException::class)
fun parseActionsAndBehaviors(json: JsonMap): g1_2 {
    val actions = json.get("actions")?.let {
        it.map ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
    }
    val actionsMap = actions?.let { k40.k0_2.l(it.u0) }
    val behaviors = json.get("behaviors")?.let {
        it.list ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonList")
    }
    val behaviorList = behaviors?.let { x10.d_2.a(it) }
    return g1_2(behaviorList, actionsMap)
}

/**
 * Never throws a JsonException or ParseException. A missing experiment_type or type, a missing
 * top-level experiment_id, created or last_updated, or any JsonException or ParseException raised
 * in the body is logged and gives null. Most fields come from the nested experiment_definition
 * map, but the id and both timestamps are read from the outer map.
 */
fun parseExperiment(json: JsonMap): z20.a_2? {
    try {
        val definition = json.i("experiment_definition").optMap()
        val experimentType = definition.get("experiment_type")?.s()?.let { z20.i_2.a(it) }
        if (experimentType == null) {
            UALog.e(null, g20.g_2(11))
            return null
        }
        val type = definition.get("type")?.s()?.let { z20.m.a(it) }
        if (type == null) {
            UALog.e(null, g20.g_2(12))
            return null
        }
        val audienceSelector = dl.f_2.h(definition.i("audience_selector"))
        val compoundAudience = definition.get("compound_audience")?.let { nj.a_2.g(it) }
        val exclusionMaps = definition.e("message_exclusions").optList().map { value -> value.optMap() }
        val exclusions = ArrayList<z20.k_2>()
        // Each exclusion item is parsed on its own, so one bad entry is dropped while the others
        // and the experiment itself are kept.
        for (item in exclusionMaps) {
            // Exclusions that fail to parse are logged and skipped.
            val criteria = try {
                val messageType = if (item.containsKey("message_type")) {
                    com.bumptech.glide.d_2.v(item.e("message_type"))
                } else {
                    null
                }
                val campaigns = if (item.containsKey("campaigns")) {
                    com.bumptech.glide.d_2.v(item.e("campaigns"))
                } else {
                    null
                }
                z20.k_2(messageType, campaigns)
            } catch (e: JsonException) {
                UALog.e(null, g20.f_2(5, item))
                null
            }
            if (criteria != null) {
                exclusions.add(criteria)
            }
        }
        // These throws are caught by the outer JsonException handler below, so a missing required
        // field ends up as a logged null return.
        val experimentIdValue = json.get("experiment_id")
            ?: throw JsonException("Missing required field: 'experiment_id'")
        val experimentId = experimentIdValue.s()
        val createdValue = json.get("created")
            ?: throw JsonException("Missing required field: 'created'")
        val created = f40.m.b(createdValue.s())
        val lastUpdatedValue = json.get("last_updated")
            ?: throw JsonException("Missing required field: 'last_updated'")
        val lastUpdated = f40.m.b(lastUpdatedValue.s())
        val reportingMetadata = definition.i("reporting_metadata").map
        val timeCriteria = tn.b.l(definition.e("time_criteria").map)
        return z20.a_2(
            experimentId,
            experimentType,
            type,
            created,
            lastUpdated,
            reportingMetadata,
            audienceSelector,
            compoundAudience,
            exclusions,
            timeCriteria
        )
    } catch (e: JsonException) {
        UALog.e(null, g20.f_2(3, json))
        return null
    } catch (e: ParseException) {
        UALog.e(null, g20.f_2(4, json))
        return null
    }
}

/**
 * action and list_id must be present, or the function throws JsonException. If one of them is
 * present but not a string, it becomes "". timestamp is null when the key is absent and "" when it
 * is not a string.
 */
@Throws(JsonException::class)
fun parseSubscriptionListMutation(input: JsonValue): r0_2 {
    val json = input.u()
    val actionValue = json.get("action") ?: throw JsonException("Missing required field: 'action'")
    val action = actionValue.string ?: ""
    val listIdValue = json.get("list_id") ?: throw JsonException("Missing required field: 'list_id'")
    val listId = listIdValue.string ?: ""
    val timestamp = json.get("timestamp")?.let { it.string ?: "" }
    return r0_2(action, listId, timestamp)
}

/** Reads a color attribute from the custom tabs style, or null when it is not set. */
fun getCustomTabsColor(context: Context, attr: Int): Int? {
    val array = context.obtainStyledAttributes(R.style.AdyenCheckout_CustomTabs, intArrayOf(attr))
    // -1 is used as the unset marker.
    val color = array.getColor(0, -1)
    val result = if (color == -1) null else color
    // The TypedArray is recycled only after the value has been copied out, because reading from it
    // after recycle is not allowed.
    array.recycle()
    return result
}

/**
 * Takes a PEM or bare Base64 X.509 SubjectPublicKeyInfo. Newlines and the BEGIN and END lines are
 * removed before decoding. Throws InvalidKeySpecException if the bytes are not an RSA public key,
 * and IllegalArgumentException from Base64.decode if the text is not valid Base64.
 */
@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun parsePublicKey(key: String): PublicKey {
    val bytes = Base64.decode(
        key.replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", ""),
        Base64.DEFAULT
    )
    val spec = X509EncodedKeySpec(bytes)
    return KeyFactory.getInstance("RSA").generatePublic(spec)
}

/** Fetches the raw key for [kid] on a background executor, waiting at most five seconds. */
@Throws(InterruptedException::class, MalformedURLException::class)
fun fetchRawKey(kid: String): String? {
    val url = URL("https", "www." + FacebookSdk.getFacebookDomain(), "/.well-known/oauth/openid/keys/")
    val lock = ReentrantLock()
    val condition = lock.newCondition()
    val result = Ref.ObjectRef<String>()
    // The task gets the lock, the condition and the result holder, so any value it stores in
    // result.element is read below, after the wait.
    FacebookSdk.getExecutor().execute(c8.j0_2(url, result, kid, lock, condition))
    lock.lock()
    try {
        // await returns on a signal, on timeout or on a spurious wakeup, and nothing here tells
        // these apart. If no value was stored by then, the function returns null. An interrupt
        // throws InterruptedException, and the finally block still releases the lock.
        condition.await(5000L, TimeUnit.MILLISECONDS)
    } finally {
        lock.unlock()
    }
    return result.element
}

fun hasIntersectingAnnotation(text: x3.h_2): Boolean {
    // Whether a link annotation covers any of the text (the library's own check).
    return text.hasLinkAnnotations(0, text.text.length)
}

/**
 * The postal code is upper-cased with Locale.ROOT, so locale-specific case rules (such as Turkish
 * dotted i) cannot change it before the country's incremental validator runs. The validator's
 * result is cast to Boolean.
 */
fun String.isValidForCountry(locale: Locale): Boolean {
    val validator = PostalRegion.parseCountry(locale.country).incrementalPostalValidation
    return validator(uppercase(Locale.ROOT)) as Boolean
}

/**
 * Uses matches(), so the whole upper-cased string must fit the pattern and not just a part of it.
 * The pattern is compiled again on every call.
 */
fun String.matchesCountryPattern(locale: Locale): Boolean {
    val pattern = Pattern.compile(PostalRegion.parseCountry(locale.country).postalRegex)
    return pattern.matcher(uppercase(Locale.ROOT)).matches()
}

/**
 * Returns false only when no activity can handle the intent; any other exception reaches the
 * caller.
 */
fun launchCustomTab(context: Context, uri: Uri): Boolean {
    return try {
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        val toolbarColor = getCustomTabsColor(context, R.attr.adyenCustomTabsToolbarColor)
        val secondaryToolbarColor = getCustomTabsColor(context, R.attr.adyenCustomTabsSecondaryToolbarColor)
        val navigationBarColor = getCustomTabsColor(context, R.attr.adyenCustomTabsNavigationBarColor)
        val navigationBarDividerColor =
            getCustomTabsColor(context, R.attr.adyenCustomTabsNavigationBarDividerColor)
        // Toolbar and navigation bar colors are forced to be fully opaque.
        val opaqueToolbarColor = toolbarColor?.let { it or 0xff000000.toInt() }
        val opaqueNavigationBarColor = navigationBarColor?.let { it or 0xff000000.toInt() }
        // The colors are written as raw extras into a bundle that is merged into the built intent,
        // so they override any color extras the builder set for the same keys.
        val bundle = Bundle()
        if (opaqueToolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", opaqueToolbarColor)
        }
        if (secondaryToolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", secondaryToolbarColor)
        }
        if (opaqueNavigationBarColor != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", opaqueNavigationBarColor)
        }
        if (navigationBarDividerColor != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", navigationBarDividerColor)
        }
        val tabsIntent = builder.build()
        val intent = tabsIntent.intent
        intent.putExtras(bundle)
        intent.setData(uri)
        context.startActivity(intent, tabsIntent.startAnimationBundle)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

/** Scales the alpha channel of [color] by [alpha] (0-255). */
fun multiplyAlpha(color: Int, alpha: Int): Int {
    // alpha + (alpha shr 7) turns 128..255 into 129..256, so shr 8 is close to dividing by 255.
    // For example, color alpha 0x80 with alpha 128 gives 128*129 = 16512, and 16512 shr 8 = 64, so
    // the new alpha is 0x40. Alpha 255 returns the color unchanged and alpha 0 clears the alpha
    // byte.
    if (alpha == 255) {
        return color
    }
    if (alpha == 0) {
        return color and 0xffffff
    }
    return (color and 0xffffff) or ((((color ushr 24) * (alpha + (alpha shr 7))) shr 8) shl 24)
}

fun parseCacheControl(headers: y_2): okhttp3.CacheControl {
    val size = headers.size
    var canUseHeaderValue = true
    var headerValue: String? = null
    var noCache = false
    var noStore = false
    var maxAgeSeconds = -1
    var sMaxAgeSeconds = -1
    var isPrivate = false
    var isPublic = false
    var mustRevalidate = false
    var maxStaleSeconds = -1
    var minFreshSeconds = -1
    var onlyIfCached = false
    var noTransform = false
    var immutable = false
    for (index in 0 until size) {
        val name = headers.name(index)
        val value = headers.value(index)
        if (name.equals("Cache-Control", ignoreCase = true)) {
            if (headerValue == null) {
                headerValue = value
            } else {
                // Multiple Cache-Control headers: the raw value can't be reused.
                canUseHeaderValue = false
            }
        } else {
            if (!name.equals("Pragma", ignoreCase = true)) {
                continue
            }
            canUseHeaderValue = false
        }
        var pos = 0
        // Example: "max-age=60, no-cache". The first pass reads directive "max-age" and parameter
        // "60" and stops at the comma. The next pass sees the comma at once, gives an empty
        // directive that matches nothing, and moves past it. The last pass reads "no-cache" with a
        // null parameter.
        while (pos < value.length) {
            var tokenEnd = pos
            while (tokenEnd < value.length && !"=,;".contains(value[tokenEnd])) {
                tokenEnd++
            }
            val directive = value.substring(pos, tokenEnd).trim()
            val parameter: String?
            if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                tokenEnd++
                while (tokenEnd < value.length && (value[tokenEnd] == ' ' || value[tokenEnd] == '\t')) {
                    tokenEnd++
                }
                if (tokenEnd < value.length && value[tokenEnd] == '"') {
                    tokenEnd++
                    val closeQuote = value.indexOf('"', tokenEnd).let { if (it == -1) value.length else it }
                    parameter = value.substring(tokenEnd, closeQuote)
                    pos = closeQuote + 1
                } else {
                    pos = tokenEnd
                    while (pos < value.length && !",;".contains(value[pos])) {
                        pos++
                    }
                    parameter = value.substring(tokenEnd, pos).trim()
                }
            } else {
                // Moves past the ',' or ';' separator. At the end of the text this sets pos to
                // length + 1, which ends the loop.
                tokenEnd++
                pos = tokenEnd
                parameter = null
            }
            // Directive names are compared without regard to case, and unknown directives are
            // ignored. When a directive appears more than once, the flags stay set and the numeric
            // values keep the last one parsed.
            if ("no-cache".equals(directive, ignoreCase = true)) {
                noCache = true
            } else if ("no-store".equals(directive, ignoreCase = true)) {
                noStore = true
            } else if ("max-age".equals(directive, ignoreCase = true)) {
                maxAgeSeconds = e60.b.y(-1, parameter)
            } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                sMaxAgeSeconds = e60.b.y(-1, parameter)
            } else if ("private".equals(directive, ignoreCase = true)) {
                isPrivate = true
            } else if ("public".equals(directive, ignoreCase = true)) {
                isPublic = true
            } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                mustRevalidate = true
            } else if ("max-stale".equals(directive, ignoreCase = true)) {
                maxStaleSeconds = e60.b.y(Int.MAX_VALUE, parameter)
            } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                minFreshSeconds = e60.b.y(-1, parameter)
            } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                onlyIfCached = true
            } else if ("no-transform".equals(directive, ignoreCase = true)) {
                noTransform = true
            } else if ("immutable".equals(directive, ignoreCase = true)) {
                immutable = true
            }
        }
    }
    val rawValue = if (canUseHeaderValue) headerValue else null
    return d60.h_2(
        noCache,
        noStore,
        maxAgeSeconds,
        sMaxAgeSeconds,
        isPrivate,
        isPublic,
        mustRevalidate,
        maxStaleSeconds,
        minFreshSeconds,
        onlyIfCached,
        noTransform,
        immutable,
        rawValue
    )
}

/**
 * Reads to end of stream in 4096-byte chunks. A read that returns 0 just loops again. The stream
 * is not closed here.
 */
@Throws(IOException::class)
fun readAllBytes(stream: InputStream): ByteArray {
    val output = ByteArrayOutputStream()
    val buffer = ByteArray(4096)
    while (true) {
        val read = stream.read(buffer, 0, 4096)
        if (read < 0) {
            return output.toByteArray()
        }
        output.write(buffer, 0, read)
    }
}

/** Reads up to [length] bytes into [buffer], returning how many were read before end of stream. */
@Throws(IOException::class)
fun readFully(stream: InputStream, buffer: ByteArray, length: Int): Int {
    var total = 0
    while (total < length) {
        val read = stream.read(buffer, total, length - total)
        if (read < 0) {
            break
        }
        total += read
    }
    return total
}

/**
 * Does nothing for a null drawable. Null callbacks are set as given, which clears them. The
 * transform callback is set only on drawables that implement TransformAwareDrawable.
 */
fun setDrawableCallbacks(
    drawable: Drawable?,
    callback: Drawable.Callback?,
    transformCallback: com.facebook.drawee.drawable.TransformCallback?
) {
    if (drawable != null) {
        drawable.setCallback(callback)
        val transformAware = drawable as? com.facebook.drawee.drawable.TransformAwareDrawable
        transformAware?.setTransformCallback(transformCallback)
    }
}

fun applyDrawableProperties(drawable: Drawable?, properties: com.facebook.drawee.drawable.DrawableProperties?) {
    if (drawable != null && properties != null) {
        // Only the properties that were set are applied (the library keeps them private).
        properties.applyTo(drawable)
    }
}

/** Writes [value] into [bytes] at [offset] in little-endian order. */
fun writeLongLittleEndian(offset: Int, value: Long, bytes: ByteArray) {
    // Each byte is masked after the shift, so the sign of value makes no difference. For example,
    // 0x0102030405060708 writes 08 at offset and 01 at offset + 7. bytes must hold offset + 8
    // bytes, or ArrayIndexOutOfBoundsException is thrown partway through.
    bytes[offset] = (value and 0xffL).toInt().toByte()
    bytes[offset + 1] = ((value shr 8) and 0xffL).toInt().toByte()
    bytes[offset + 2] = ((value shr 16) and 0xffL).toInt().toByte()
    bytes[offset + 3] = ((value shr 24) and 0xffL).toInt().toByte()
    bytes[offset + 4] = ((value shr 32) and 0xffL).toInt().toByte()
    bytes[offset + 5] = ((value shr 40) and 0xffL).toInt().toByte()
    bytes[offset + 6] = ((value shr 48) and 0xffL).toInt().toByte()
    bytes[offset + 7] = ((value shr 56) and 0xffL).toInt().toByte()
}

/**
 * Maps any locale to one of the supported ones and returns a hyphenated tag. Any non-Spanish,
 * non-Portuguese, non-French locale whose country is Canada gives "en-CA", so Locale("de", "CA")
 * becomes "en-CA", while every other country gives "en-US".
 */
fun Locale.toSupportedLanguageTag(): String {
    val supported = if (language == "es") {
        AppLocales.spanish
    } else if (language == "pt") {
        AppLocales.portuguese
    } else if (language == "fr") {
        Locale.CANADA_FRENCH
    } else {
        if (country == Locale.CANADA.country) Locale.CANADA else Locale.US
    }
    return supported.toString().replace("_", "-")
}

/**
 * Same supported set as toSupportedLanguageTag, but the order and the Canada check differ, and the
 * underscore form is kept. Only a locale equal to Locale.CANADA maps to en_CA, so Locale("de",
 * "CA") gives "en_US" here. French is checked first, so fr_FR gives "fr_CA".
 */
fun Locale.toSupportedLocaleString(): String {
    val supported = if (language == "fr") {
        Locale.CANADA_FRENCH
    } else if (this == Locale.CANADA) {
        Locale.CANADA
    } else if (language == "es") {
        AppLocales.spanish
    } else if (language == "pt") {
        AppLocales.portuguese
    } else {
        Locale.US
    }
    return supported.toString()
}

/**
 * Verifies a SHA256withRSA signature over the UTF-8 bytes of data, with the signature in URL-safe
 * Base64. Any exception, such as bad Base64 or an unusable key, gives false instead of being
 * thrown.
 */
fun verifySignature(key: PublicKey?, data: String, signature: String): Boolean {
    return try {
        val instance = Signature.getInstance("SHA256withRSA")
        instance.initVerify(key)
        instance.update(data.toByteArray(Charsets.UTF_8))
        instance.verify(Base64.decode(signature, Base64.URL_SAFE))
    } catch (e: Exception) {
        false
    }
}
