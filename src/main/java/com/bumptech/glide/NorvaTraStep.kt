/*
 * Top-level helpers for several features. The Compose functions find the hosting window, run a
 * confirmation animation over a fading static logo, recolor the status and navigation bars, and
 * assemble a lazy list from item provider, semantics, scrolling and measure policy. The checkout
 * request helpers share one order: log the request through logAt, perform the call, log and
 * rethrow HTTP errors using errorText, log the response with logResponse, then hand the body to
 * the supplied parser. parseActionButtonGroups opens an XML resource, lets parseGroups walk it as
 * a small state machine, and always closes the parser. Other helpers cover lenient JSON parsing
 * that restores reader strictness, bit packing, byte encoding, matrix transforms, clamping and
 * file-name lookup.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.res.XmlResourceParser
import android.opengl.Matrix
import android.os.Bundle
import android.util.Xml
import android.view.Window
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import app.animation.m1_2
import app.coroutines3.w0_2
import com.google.android.gms.internal.measurement.d5_2
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.urbanairship.UALog
import app.checkout.payment.l0
import app.checkout.payment.z0_2
import h50.z_2
import app.payments.googlepay.m0_2
import j1.g1_2
import java.io.IOException
import java.io.StringReader
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.internal.d0_2
import scroll.fling.n0_2
import scroll.fling.x0_2
import n3.d1_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import v2.t_2
import z50.t0_2

@androidx.compose.runtime.Composable
internal fun resolveWindow(): Window? {
    val context = LocalContext.current
    val view = LocalView.current
    // A context that is not itself an Activity falls back to the view's context, which is only
    // cast, not unwrapped; if neither is an Activity the result is null.
    val activity = when (context) {
        is Activity -> context
        else -> (view.context as? Activity)
    }
    return activity?.window
}

@Composable
internal fun ConfirmationAnimation(
    icons: o2.r_2,
    playAsOneShot: Boolean,
    staticLogoPainter: z2.b,
    templateType: o2.r_2,
) {
    val compositionResult = ke.m.s(yc.o_2("Onboarding-Confirmation-motion.lottie"))
    val progressState = ke.g_2.b(compositionResult.value, playAsOneShot)
    val composition = compositionResult.value
    val progress = progressState.value
    // The static logo fades out while the animation runs from 10% to 30% of its progress.
    val logoAlpha = remember(progress, composition) {
        if (composition != null && !(progress < 0.1f)) {
            // Worked values: progress 0.05 gives alpha 1, progress 0.2 gives 1 - 0.1 / 0.2 = 0.5,
            // and progress 0.35 gives 0. The divisor is the float difference of 0.3 and 0.1.
            if (progress > 0.3f) 0f else 1f - (progress - 0.1f) / 0.20000002f
        } else {
            // While the composition is still null, the logo stays fully opaque whatever the
            // progress is.
            1f
        }
    }
    Box(modifier = icons, contentAlignment = o2.c_2.y0) {
        gt.a_2.a(staticLogoPainter, null, d5_2.b(o2.o_2.b, logoAlpha))
        // A lambda reading progressState is passed rather than the progress value read above, so
        // the callee gets the current value each time it invokes it.
        ke.i_2.e(compositionResult.value, { progressState.value }, templateType)
    }
}

@androidx.compose.runtime.Composable
internal fun navigationBarColorEffect(
    action: Long,
    key: Any,
    navigationBarColor: v2.p_2? = null,
) {
    val window = resolveWindow()
    // When no navigation bar color is given, aw.a_2.h is used; the same value drives both the
    // light-bar flag and the color applied below.
    val navigationColor = navigationBarColor?.a ?: aw.a_2.h
    // Each light-appearance flag is the negation of the same test, applied once to the converted
    // status color and once to the converted navigation color; both are computed before the block
    // that applies them.
    val lightStatusBar = !c.a_2.l(a50.a_2.x(action))
    val lightNavigationBar = !c.a_2.l(a50.a_2.x(navigationColor))
    c2.x_2.d(key) {
        // Without a resolvable Activity window nothing is applied, and no error is raised.
        if (window != null) {
            window.statusBarColor = v2.m.y(action)
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
            window.updateNavigationBarColor(navigationColor, lightNavigationBar)
        }
        // The dispose handler is empty, so colors set here stay on the window after this leaves
        // composition.
        onDispose { }
    }
}

// Lazy list on top of the lazy layout: item provider, semantics, scrolling and measuring.
@Composable
internal fun LazyListLayout(
    modifier: o2.r_2,
    state: l1.a0_2,
    contentPadding: g1_2,
    isVertical: Boolean,
    flingBehavior: l0,
    userScrollEnabled: Boolean,
    overscrollEffect: d1.h_2?,
    horizontalAlignment: o2.d_2? = null,
    verticalArrangement: j1.g_2? = null,
    verticalAlignment: o2.i_2? = null,
    horizontalArrangement: j1.e_2? = null,
    content: Function1<*, *>,
) {
    // The item provider below is remembered only per state, so the content lambda reaches it
    // through latestContent instead of being captured directly.
    val latestContent = c2.x_2.z(content)
    val itemProviderLambda = remember(state) {
        val itemScope = l1.b()
        // Both fields of the item scope start at Int.MAX_VALUE.
        itemScope.a = c2.g1_2(Int.MAX_VALUE)
        itemScope.b = c2.g1_2(Int.MAX_VALUE)
        val intervalContentState = c2.x_2.q(w0_2.x0, l1.k_2(latestContent, 0))
        val itemProviderState = c2.x_2.q(w0_2.x0, d60.l_2(intervalContentState, state, itemScope, 3))
        // A function reference to the provider state's value is returned, so every caller reads
        // the provider current at call time, not a snapshot.
        itemProviderState::value
    }
    // Semantics are rebuilt only when the state or the orientation changes.
    val semanticState: n0_2 = remember(state, isVertical) {
        l1.c_2(state, isVertical, 0)
    }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext: t_2 = d1_2.g.current
    // Sticky item placement is supplied only when d1_2.v.current is false; otherwise null is
    // passed to the measure policy.
    val stickyItemsPlacement: n1.a0_2? = if (!d1_2.v.current) x0_2.a else null
    // The measure policy is recreated when any listed key changes. itemProviderLambda is not a
    // key, but it is itself recreated only when state, which is a key, changes.
    val measurePolicy = remember(
        state,
        contentPadding,
        false,
        isVertical,
        horizontalAlignment,
        verticalAlignment,
        horizontalArrangement,
        verticalArrangement,
        graphicsContext,
        stickyItemsPlacement,
    ) {
        l1.o_2(
            state,
            isVertical,
            contentPadding,
            itemProviderLambda,
            verticalArrangement,
            horizontalArrangement,
            coroutineScope,
            graphicsContext,
            stickyItemsPlacement,
            horizontalAlignment,
            verticalAlignment,
        )
    }
    val orientation = if (isVertical) z0_2.Vertical else z0_2.Horizontal
    // The beyond-bounds modifier is added only when user scrolling is enabled; otherwise o2.o_2.b
    // takes its place in the chain.
    val beyondBoundsModifier = if (userScrollEnabled) {
        val beyondBoundsState = remember(state, 0) { l1.d_2(state) }
        androidx.compose.foundation.lazy.layout.a_2.a(beyondBoundsState, state.n, orientation)
    } else {
        o2.o_2.b
    }
    // Modifier order matters: state.k and state.l wrap the caller's modifier first, then
    // semantics, beyond-bounds and state.m.i, and finally the scroll handling with the fling
    // behavior and overscroll effect.
    n1.y_2.a(
        itemProviderLambda,
        androidx.compose.foundation.a_2.j(
            androidx.compose.foundation.lazy.layout.a_2.b(
                modifier.e(state.k).e(state.l),
                itemProviderLambda,
                semanticState,
                orientation,
                userScrollEnabled,
            ).e(beyondBoundsModifier).e(state.m.i),
            state,
            orientation,
            userScrollEnabled,
            flingBehavior,
            state.f,
            false,
            overscrollEffect,
            null,
        ),
        state.o,
        measurePolicy,
    )
}

internal fun packTwoFloats(high: Float, low: Float): Long {
    val hi = high.toRawBits().toLong()
    val lo = low.toRawBits().toLong()
    // The mask is needed because toLong sign-extends raw bits. A negative low float such as -1f
    // (bits 0xBF800000) would otherwise fill the upper 32 bits and overwrite the high value.
    // Example: packTwoFloats(1f, 2f) gives 0x3F800000_40000000.
    return (hi shl 32) or (lo and 4294967295L)
}

/**
 * The when is exhaustive over the three values with no else branch, so adding a value to e40.l_2
 * breaks compilation until it is mapped here.
 */
internal fun toStatus(screen: e40.l_2): h20.p0_2 = when (screen) {
    e40.l_2.UP_TO_DATE -> h20.p0_2.UP_TO_DATE
    e40.l_2.STALE -> h20.p0_2.STALE
    e40.l_2.OUT_OF_DATE -> h20.p0_2.OUT_OF_DATE
}

internal fun buildIndexingRequest(
    event: String?,
    scrollState: je.b?,
    extras: String?,
): je.w_2 {
    // The path is extras plus "/app_indexing". For example, extras "123" gives "123/app_indexing",
    // and a null extras is formatted as "null/app_indexing".
    val request = af.c_2.u(
        scrollState,
        String.format(Locale.US, "%s/app_indexing", extras),
        null,
        null,
    )
    // An existing extras bundle is extended in place; a new one is created only when the request
    // has none.
    val extra = request.d ?: Bundle()
    extra.putString("tree", event)

    val context = je.q_2.a()
    val appVersion = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        info.versionName
    } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
        ""
    }
    extra.putString("app_version", appVersion)
    extra.putString("platform", "android")
    extra.putString("request_type", "app_indexing")
    extra.putString("device_session_id", ne.d_2.a())

    // The assignment is what attaches a newly created bundle; for an existing bundle it is the
    // same object.
    request.d = extra
    request.j(je.t_2(2))
    return request
}

internal fun clampFloat(value: Float, min: Float, max: Float): Float =
    when {
        // The checks run in order, so when min exceeds max the result is min. A NaN value fails
        // both comparisons and is returned unchanged.
        value < min -> min
        value > max -> max
        else -> value.toFloat()
    }

internal fun clampInt(value: Int, min: Int, max: Int): Int =
    when {
        // The checks run in order, so when min exceeds max the min check wins. For example,
        // clampInt(5, 10, 0) returns 10.
        value < min -> min
        value > max -> max
        else -> value
    }

internal fun getFileName(resolver: android.content.ContentResolver, uri: android.net.Uri): String {
    val scheme = uri.scheme
    var fileName = ""
    // The scheme comparison is case-sensitive, so only the exact scheme "content" is queried.
    if ("content".equals(scheme, ignoreCase = false)) {
        val cursor: android.database.Cursor? = resolver.query(uri, null, null, null, null)
        // use closes the cursor on every path; a null cursor, an empty result or a missing
        // display-name column all leave the name empty.
        cursor?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                if (index >= 0) {
                    fileName = it.getString(index)
                }
            }
        }
    }
    // Fallback to the last path segment: "/a/b.txt" gives "b.txt". A path ending in "/" is
    // returned whole, and a null path gives an empty string.
    if (fileName.isEmpty()) {
        fileName = uri.path ?: ""
        val cut = fileName.lastIndexOf("/")
        if (cut >= 0 && cut < fileName.length - 1) {
            fileName = fileName.substring(cut + 1)
        }
    }
    return fileName
}

internal fun throwDecodeError(HomeScreenMenuItemContent: v50.c_2, PropertyAccumulator: y50.a_2, onPropertyMissing: String?): Nothing {
    PropertyAccumulator.b()
    // The function is declared Nothing, so this final call can never return normally.
    t0_2.i(onPropertyMissing, HomeScreenMenuItemContent.a)
}

internal fun throwCastError(HomeScreenMenuItemContent: v50.c_2, Properties: y50.d_2, onPropertyMissing: Any): Nothing {
    Properties.b()
    val baseClass = HomeScreenMenuItemContent.a
    baseClass.e(onPropertyMissing)
    val actualClass = d0_2.a(onPropertyMissing.javaClass)
    val actualName = actualClass.d()
    // The reported name falls back to the class object's toString when d() yields null.
    t0_2.i(actualName ?: actualClass.toString(), baseClass)
}

// Writes each selected byte of the value, most significant first, as the two bytes of its table entry.
internal inline fun encodeLongInto(value: Long, dst: ByteArray, dstOffset: Int, srcLen: Int, dstLen: Int) {
    var j = dstOffset
    // Shifts are byte positions times 8, counted from the most significant byte. srcLen is the
    // first byte taken and dstLen the byte after the last. For example, srcLen 0 and dstLen 8 walk
    // shifts 56 down to 0 and write 16 bytes, so dst needs 2 × (dstLen - srcLen) bytes from
    // dstOffset.
    var shift = 7 - srcLen shl 3
    val stop = 8 - dstLen shl 3
    while (shift >= stop) {
        val byte = (value shr shift and 0xFFL).toInt()
        val g = h50.d_2.a[byte]
        // Each table entry is written as a 16-bit value, high byte first.
        dst[j] = (g shr 8).toByte()
        j++
        dst[j] = g.toByte()
        j++
        shift -= 8
    }
}

internal fun parseActionButtonGroups(context: Context, resId: Int): Map<String, c40.d_2> {
    return try {
        val parser = context.resources.getXml(resId)
        // The inner finally closes the resource parser even when parsing throws, before the outer
        // handlers run.
        try {
            parseGroups(context, parser)
        } finally {
            parser.close()
        }
    } catch (e: java.io.IOException) {
        UALog.e(e, "Failed to parse NotificationActionButtonGroups.")
        emptyMap()
    } catch (e: org.xmlpull.v1.XmlPullParserException) {
        UALog.e(e, "Failed to parse NotificationActionButtonGroups.")
        emptyMap()
    } catch (e: android.content.res.Resources.NotFoundException) {
        UALog.e(e, "Failed to parse NotificationActionButtonGroups.")
        emptyMap()
    } catch (e: NullPointerException) {
        UALog.e(e, "Failed to parse NotificationActionButtonGroups.")
        emptyMap()
    }
}

private suspend fun getJsonObject(coalesceNonNull: bb.h_2, path: String, ReceiptParser: cb.c_2, assignmentPace: Map<String, String>): Any {
    logAt(coalesceNonNull, ab.a_2.DEBUG) { "GET - $path" }
    val response: bb.a_2 = try {
        d_2.n(coalesceNonNull, path, assignmentPace)
    } catch (e: com.adyen.checkout.core.exception.HttpException) {
        logAt(coalesceNonNull, ab.a_2.ERROR) { "API error - ${errorText(e)}" }
        // The error is logged and rethrown unchanged; callers see the original exception.
        throw e
    }
    logResponse(coalesceNonNull, response)
    val body = response.d
    // An empty body becomes an empty JSON object for the parser; a non-empty body that is not an
    // object throws JSONException.
    return ReceiptParser.l(if (body.isEmpty()) JSONObject() else JSONObject(body))
}

private suspend fun getJsonArray(coalesceNonNull: bb.b, path: String, ReceiptParser: cb.c_2, assignmentPace: Map<String, String>): Any {
    logAt(coalesceNonNull, ab.a_2.DEBUG) { "GET - $path" }
    val response: bb.a_2 = try {
        d_2.n(coalesceNonNull, path, assignmentPace)
    } catch (e: com.adyen.checkout.core.exception.HttpException) {
        logAt(coalesceNonNull, ab.a_2.ERROR) { "API error - ${errorText(e)}" }
        throw e
    }
    logResponse(coalesceNonNull, response)
    // An empty body makes the JSONArray constructor throw, and a null result from ke.m.i becomes
    // an empty list.
    return ke.m.i(JSONArray(response.d), ReceiptParser) ?: emptyList<Any>()
}

private fun errorText(userAgent: com.adyen.checkout.core.exception.HttpException): String {
    val serialized = userAgent.v0?.let {
        ke.i_2.B(com.adyen.checkout.core.internal.data.model.ErrorResponseBody.SERIALIZER.i(it))
    }
    // The serialized error body is preferred; without one the text is the value of u0 in brackets
    // followed by the exception message.
    if (serialized != null) return serialized
    return "[${userAgent.u0}] ${userAgent.message}"
}

internal fun readLongAt(offset: Int, bytes: ByteArray): Long =
    (bytes[offset].toLong() and 0xFF shl 56) or
            (bytes[offset + 1].toLong() and 0xFF shl 48) or
            (bytes[offset + 2].toLong() and 0xFF shl 40) or
            (bytes[offset + 3].toLong() and 0xFF shl 32) or
            (bytes[offset + 4].toLong() and 0xFF shl 24) or
            (bytes[offset + 5].toLong() and 0xFF shl 16) or
            (bytes[offset + 6].toLong() and 0xFF shl 8) or
            (bytes[offset + 7].toLong() and 0xFF)

// --- logging ---

@Throws(JSONException::class)
private fun logResponse(
    coalesceNonNull: Any,
    logResponse: bb.a_2,
) {
    logAt(coalesceNonNull, ab.a_2.VERBOSE) { "response - ${logResponse.b} .../${logResponse.a}" }

    // Each header goes out as its own log line at the verbose level.
    for ((key, value) in logResponse.c) {
        logAt(coalesceNonNull, ab.a_2.VERBOSE) { "$key: $value" }
    }

    // This lambda runs only when verbose logging is enabled, so pretty-printing costs nothing
    // otherwise. Constructor parse errors propagate, as @Throws declares; only toString(4) falls
    // back to PARSING_ERROR.
    logAt(coalesceNonNull, ab.a_2.VERBOSE) {
        var body: String = logResponse.d
        if (body.startsWith("{")) {
            val jsonObject = JSONObject(body)
            body = ke.i_2.B(jsonObject)
        } else if (body.startsWith("[")) {
            val jsonArray = JSONArray(body)
            body = try {
                jsonArray.toString(4)
            } catch (e: JSONException) {
                "PARSING_ERROR"
            }
        }
        // A body starting with neither brace nor bracket is logged exactly as received.
        body
    }
    logAt(coalesceNonNull, ab.a_2.VERBOSE) { "response - END" }
}

// Logs through the checkout logger, tagged with the owner's simple class name.
private inline fun logAt(owner: Any, level: ab.a_2, message: () -> String) {
    // Because the function is inline and the level is checked first, the message lambda is never
    // evaluated for a disabled level.
    if (ab.b.b.M(level)) {
        val name = owner.javaClass.name
        val outerName = z_2.Q('$', name)
        val simpleName = z_2.P('.', outerName, outerName)
        // The tag is "CO." plus the derived name, or plus the full class name when the derived
        // name is empty.
        val tag = "CO." + (if (simpleName.length != 0) z_2.I(simpleName, "Kt") else name)
        ab.b.b.J(level, tag, message(), null)
    }
}

@Throws(IOException::class, XmlPullParserException::class)
private fun parseGroups(context: Context, parser: XmlResourceParser): LinkedHashMap<String, c40.d_2> {
    val groups = linkedMapOf<String, c40.d_2>()
    var groupId: String? = null
    var groupAction: c40.c_2? = null

    // groupId and groupAction carry state across events. A group start tag resets the button list,
    // buttons are handled only after a group id is seen, and the group end tag commits the list.
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        val eventType = parser.eventType
        val name = parser.name

        if (eventType == XmlPullParser.START_TAG && "UrbanAirshipActionButtonGroup" == name) {
            val id = parser.getAttributeValue(null, "id")!!
            // A group with an empty id is logged and skipped, leaving any earlier group id and
            // button list in place.
            if (id.isEmpty()) {
                UALog.e("UrbanAirshipActionButtonGroup missing id.")
                continue
            }
            groupAction = c40.c_2(0)
            groupId = id
        } else if (groupId != null && groupId.isNotEmpty()) {
            if (eventType == XmlPullParser.START_TAG && "UrbanAirshipActionButton" == name) {
                val id = parser.getAttributeValue(null, "id")!!
                if (id.isEmpty()) {
                    UALog.e("%s missing id.", "UrbanAirshipActionButton")
                    // This continue comes before obtainStyledAttributes, so no typed array is left
                    // unrecycled.
                    continue
                }

                val buttonArgs = context.obtainStyledAttributes(
                    Xml.asAttributeSet(parser),
                    m0_2.b,
                )

                val button = c40.a_2(id).apply {
                    // foreground defaults to true when the attribute is absent.
                    a = parser.getAttributeBooleanValue(null, "foreground", true)
                    c = buttonArgs.getResourceId(1, 0)
                    e = parser.getAttributeValue(null, "description")

                    val drawable = buttonArgs.getResourceId(0, 0)
                    // Styled attribute index 0 is read first as a resource id. A non-zero id is
                    // stored with no label string, and otherwise the same index is read as a
                    // string.
                    if (drawable != 0) {
                        b_3 = drawable
                        f = null
                    } else {
                        b_3 = 0
                        f = buttonArgs.getString(0)
                    }
                }

                groupAction?.let { action ->
                    val inputs = button.h
                    val args = if (inputs.isNotEmpty()) {
                        val notificationBuilder = androidx.core.app.n_2(button.c, null, null)
                        val iterator = inputs.iterator()
                        if (iterator.hasNext()) {
                            throw m1_2.f(iterator)
                        }
                        c40.b(button, notificationBuilder.a().a)
                    } else {
                        c40.b(button, Bundle(0))
                    }

                    action.a.add(args)
                }

                // The typed array is recycled after the button has copied every value it needs
                // from it.
                buttonArgs.recycle()
            } else if (
                eventType == XmlPullParser.END_TAG &&
                "UrbanAirshipActionButtonGroup" == name &&
                groupAction != null
            ) {
                val buttons = groupAction.a
                val group = c40.d_2(buttons)

                // A group whose button list yields nothing is logged and not stored.
                if (k40.a0_2.k0(buttons).isEmpty()) {
                    UALog.e(
                        "%s %s missing action buttons.",
                        "UrbanAirshipActionButtonGroup",
                        groupId,
                    )
                    continue
                }

                // A repeated group id replaces the earlier value, but the linked map keeps the
                // first insertion position.
                groups[groupId] = group
            }
        }
    }

    return groups
}

private fun parseLenientJson(takeAlarm: rq.a_2): com.google.gson.o_2 {
    val strictness = takeAlarm.v0
    // Only LEGACY_STRICT is relaxed to LENIENT; any other strictness is used as it is.
    if (strictness == com.google.gson.x_2.LEGACY_STRICT) {
        takeAlarm.L0(com.google.gson.x_2.LENIENT)
    }

    return try {
        com.google.gson.internal.g_2.i(takeAlarm)
    } catch (error: StackOverflowError) {
        // Stack and memory exhaustion from deep or huge input are rethrown as parse exceptions
        // that include the source's string form.
        throw JsonParseException("Failed parsing JSON source: $takeAlarm to Json", error)
    } catch (error: OutOfMemoryError) {
        throw JsonParseException("Failed parsing JSON source: $takeAlarm to Json", error)
    } finally {
        // The original strictness is restored on every path, including the wrapped errors.
        takeAlarm.L0(strictness)
    }
}

internal fun parseJsonSource(takeAlarm: String): com.google.gson.o_2 {
    val reader = StringReader(takeAlarm)

    try {
        val jsonReader = rq.a_2(reader)
        val element = parseLenientJson(jsonReader)
        // For elements other than com.google.gson.p_2, any remaining content after the first
        // value, reported as something other than END_DOCUMENT, is rejected.
        if (element !is com.google.gson.p_2 && jsonReader.I0() != rq.b.END_DOCUMENT) {
            throw JsonSyntaxException("Did not consume the entire document.")
        } else {
            return element
        }
    } catch (error: MalformedJsonException) {
        throw JsonSyntaxException(error)
    } catch (error: NumberFormatException) {
        throw JsonSyntaxException(error)
    } catch (error: IOException) {
        throw JsonIOException(error)
    }
}

private suspend fun postJson(
    coalesceNonNull: bb.h_2,
    path: String,
    request: cb.d_2,
    requestSerializer: cb.c_2,
    ReceiptParser: cb.c_2,
    assignmentPace: Map<String, String>,
): Any {
    logAt(coalesceNonNull, ab.a_2.DEBUG) { "POST - $path" }

    // The request is serialized once; the same JSON is pretty-printed for the log and sent as its
    // toString form.
    val json = requestSerializer.i(request)
    logAt(coalesceNonNull, ab.a_2.VERBOSE) { "request - ${ke.i_2.B(json)}" }

    val response: bb.a_2 = try {
        val value = json.toString()
        d_2.x(coalesceNonNull, path, value, assignmentPace)
    } catch (e: com.adyen.checkout.core.exception.HttpException) {
        logAt(coalesceNonNull, ab.a_2.ERROR) { "API error - ${errorText(e)}" }
        throw e
    }
    logResponse(coalesceNonNull, response)

    val body = response.d
    // As in getJsonObject, an empty body is parsed as an empty JSON object.
    return ReceiptParser.l(if (body.isEmpty()) JSONObject() else JSONObject(body))
}

internal fun matrixRotation(degrees: Float, matrix: FloatArray) {
    // The steps are post-multiplied, so points move to the origin, rotate about z, and move back,
    // which rotates about the center (0.5, 0.5). At 90 degrees the corner (0, 0) goes to (-0.5,
    // -0.5), then to (0.5, -0.5), and ends at (1, 0).
    Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f)
    Matrix.rotateM(matrix, 0, degrees, 0f, 0f, 1f)
    Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f)
}

internal fun matrixVerticalFlip(matrix: FloatArray) {
    // Together the three steps map y to 1 - y, so 0.25 becomes 0.75, and x stays unchanged.
    Matrix.translateM(matrix, 0, 0f, 0.5f, 0f)
    Matrix.scaleM(matrix, 0, 1f, -1f, 1f)
    Matrix.translateM(matrix, 0, -0f, -0.5f, 0f)
}

internal fun android.view.Window.updateNavigationBarColor(action: Long, DefaultRatingWidget: Boolean) {
    // The color is converted and set first; the boolean is then passed to the insets controller's
    // c.
    navigationBarColor = v2.m.y(action)
    val controller = WindowInsetsControllerCompat(this, decorView)
    controller.c(DefaultRatingWidget)
}

internal fun failExpected(index: Int, source: String, expected: String): Nothing {
    // The message quotes the offending character. For example, failExpected(2, "ab:c", "digit")
    // reads "Expected digit at index 2, but was ':'". An index outside source throws
    // StringIndexOutOfBoundsException before this exception is built.
    throw IllegalArgumentException("Expected $expected at index $index, but was '${source[index]}'")
}
