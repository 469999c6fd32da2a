@file:Suppress("INVISIBLE_REFERENCE")

package app.util7

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.util.Base64
import android.view.DragEvent
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.savedstate.SavedStateRegistryOwner
import app.colors.LinkOpener
import app.coroutines2.CoroutineLambda
import app.core2.ServiceHelper
import app.enrollment.EnrollmentState
import app.forms2.WorkTypeConverters
import app.forms2.asSensitive
import app.images.HttpHeaders
import app.images.HttpResponse
import app.images.HttpResponseBody
import app.images.map
import app.images.ResolveLoginContinuation
import app.support.util.AppHelpers2
import app.theme.AppTypography
import com.facebook.soloader.SoLoader
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.m
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.t_2
import com.evdarex.diy.R
import com.urbanairship.Airship
import com.urbanairship.Autopilot
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import com.urbanairship.push.PushMessage
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import jsonmodel.JsonMap
import jsonmodel.requireField
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import layoutinfo.BasicToggleLayoutInfo
import layoutinfo.ButtonLayoutInfo
import layoutinfo.CheckboxControllerInfo
import layoutinfo.CheckboxInfo
import layoutinfo.CheckboxToggleLayoutInfo
import layoutinfo.ContainerInfo
import layoutinfo.CustomViewInfo
import layoutinfo.EmptyViewInfo
import layoutinfo.FormControllerInfo
import layoutinfo.IconViewInfo
import layoutinfo.ImageButtonInfo
import layoutinfo.LabelButtonInfo
import layoutinfo.LabelInfo
import layoutinfo.LinearLayoutInfo
import layoutinfo.MediaInfo
import layoutinfo.NpsFormControllerInfo
import layoutinfo.PagerControllerInfo
import layoutinfo.PagerIndicatorInfo
import layoutinfo.PagerInfo
import layoutinfo.RadioInputControllerInfo
import layoutinfo.RadioInputInfo
import layoutinfo.RadioInputToggleLayoutInfo
import layoutinfo.ScoreControllerInfo
import layoutinfo.ScoreInfo
import layoutinfo.ScoreToggleLayoutInfo
import layoutinfo.ScrollLayoutInfo
import layoutinfo.StackImageButtonInfo
import layoutinfo.StateControllerInfo
import layoutinfo.StoryIndicatorInfo
import layoutinfo.TextInputInfo
import layoutinfo.ToggleInfo
import layoutinfo.WebViewInfo
import layoutmodel.ClearState
import layoutmodel.SetFormValue
import layoutmodel.SetState
import layoutmodel.StateAction
import layoutmodel.StateActionType
import layoutmodel.ViewType
import layoutviews.ViewInfo
import androidx.navigation.NavOptions
import network.HeadersBuilder
import network.RawResponse
import network.Request
import network.RequestBuilder
import network.receivedAtMillis
import network.sentAtMillis
import java.io.InputStream
import unit.ConvertingDensity
import unit.LinearFontScaleConverter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Returns the Base64 HMAC-SHA256 signature of the values joined by ':', keyed by [signatureKey].
 */
fun signHmacSha256(signatureKey: String, values: List<Any?>): String {
    val sha256HMAC: Mac = Mac.getInstance("HmacSHA256")

    val secretKey = SecretKeySpec(signatureKey.toByteArray(Charset.forName("UTF-8")), "HmacSHA256")
    sha256HMAC.init(secretKey)

    // Null values join as the text "null".
    val message = values.joinToString(":")
    // Base64.DEFAULT ends the output with a newline, so the 32-byte digest becomes 44 characters
    // plus "\n".
    return Base64.encodeToString(sha256HMAC.doFinal(message.toByteArray(Charset.forName("UTF-8"))), Base64.DEFAULT)
}

/**
 * Replaces [ax] and [ay] (30-bit digits) by the linear combinations
 * cx[0] * ax + cx[1] * ay and cx[2] * ax + cx[3] * ay, shifted down by one digit.
 */
fun multiplyDigits(n: Int, ax: IntArray, ay: IntArray, cx: IntArray) {
    val c0 = cx[0]
    val c1 = cx[1]
    val c2 = cx[2]
    val c3 = cx[3]

    val a0: Int = ax[0]
    val b0: Int = ay[0]

    // The first digit's products only feed the carries. Their low 30 bits are dropped, which moves
    // every digit down one place.
    var cc0: Long = c0 * a0.toLong()
    var cc1: Long = c1 * b0.toLong()
    cc0 += cc1
    // shr is arithmetic, so a negative combination carries a negative value into the next digit.
    var carry0: Long = cc0 shr 30

    cc0 = c2 * a0.toLong()
    cc1 = c3 * b0.toLong()
    cc0 += cc1
    var carry1: Long = cc0 shr 30

    for (i in 1..n - 1) {
        val a: Int = ax[i]
        val b: Int = ay[i]

        cc0 = c0 * a.toLong()
        cc1 = c1 * b.toLong()
        cc0 += cc1
        cc0 += carry0
        // Writing to i - 1 does the one-digit shift; with c0 = 1, c1 = 0 and ax = [0, 5], ax
        // becomes [5, 0]. The mask keeps each digit non-negative even when cc0 is negative, and
        // the sign travels in the carry.
        ax[i - 1] = (cc0.toInt() and 0x3fffffff)
        carry0 = cc0 shr 30

        cc0 = c2 * a.toLong()
        cc1 = c3 * b.toLong()
        cc0 += cc1
        cc0 += carry1
        ay[i - 1] = (cc0.toInt() and 0x3fffffff)
        carry1 = cc0 shr 30
    }

    // The top digit takes the whole final carry, so it may be negative or wider than 30 bits.
    ax[n - 1] = (carry0.toInt())
    ay[n - 1] = (carry1.toInt())
}

@Throws(JsonException::class)
fun parseViewModel(json: JsonMap): ViewInfo {
    val type = json.requireField<String>("type")
    return when (ViewType.from(type)) {
        ViewType.CONTAINER -> ContainerInfo(json)
        ViewType.LINEAR_LAYOUT -> LinearLayoutInfo(json)
        ViewType.SCROLL_LAYOUT -> ScrollLayoutInfo(json)
        ViewType.EMPTY_VIEW -> EmptyViewInfo(json)
        ViewType.WEB_VIEW -> WebViewInfo(json)
        ViewType.MEDIA -> MediaInfo(json)
        ViewType.LABEL -> LabelInfo(json)
        ViewType.LABEL_BUTTON -> LabelButtonInfo(json)
        ViewType.IMAGE_BUTTON -> ImageButtonInfo(json)
        ViewType.BUTTON_LAYOUT -> ButtonLayoutInfo(json)
        ViewType.CUSTOM_VIEW -> CustomViewInfo(json)
        ViewType.PAGER_CONTROLLER -> PagerControllerInfo(json)
        ViewType.PAGER -> PagerInfo(json)
        ViewType.PAGER_INDICATOR -> PagerIndicatorInfo(json)
        ViewType.STORY_INDICATOR -> StoryIndicatorInfo(json)
        ViewType.FORM_CONTROLLER -> FormControllerInfo(json)
        ViewType.NPS_FORM_CONTROLLER -> NpsFormControllerInfo(json)
        ViewType.CHECKBOX_CONTROLLER -> CheckboxControllerInfo(json)
        ViewType.CHECKBOX -> CheckboxInfo(json)
        ViewType.TOGGLE -> ToggleInfo(json)
        ViewType.BASIC_TOGGLE_LAYOUT -> BasicToggleLayoutInfo(json)
        ViewType.CHECKBOX_TOGGLE_LAYOUT -> CheckboxToggleLayoutInfo(json)
        ViewType.RADIO_INPUT_TOGGLE_LAYOUT -> RadioInputToggleLayoutInfo(json)
        ViewType.RADIO_INPUT_CONTROLLER -> RadioInputControllerInfo(json)
        ViewType.RADIO_INPUT -> RadioInputInfo(json)
        ViewType.TEXT_INPUT -> TextInputInfo(json)
        ViewType.SCORE -> ScoreInfo(json)
        ViewType.STATE_CONTROLLER -> StateControllerInfo(json)
        ViewType.ICON_VIEW -> IconViewInfo(json)
        ViewType.SCORE_CONTROLLER -> ScoreControllerInfo(json)
        ViewType.SCORE_TOGGLE_LAYOUT -> ScoreToggleLayoutInfo(json)
        ViewType.STACK_IMAGE_BUTTON -> StackImageButtonInfo(json)
        // The raw type string goes into the message so the rejected value is visible.
        ViewType.UNKNOWN -> throw JsonException("Unknown view type! '${json.requireField<String>("type")}'")
    }
}

/**
 * Reduces an array to a single value.
 */
fun reduceArray(
    array: d_2,
    dispatcher: com.google.firebase.messaging.t_2,
    args: ArrayList<n_2>,
    fromRight: Boolean
): n_2 {
    WorkTypeConverters.requireMinArgs(1, "reduce", args)
    WorkTypeConverters.requireMaxArgs(2, "reduce", args)

    val callback = (dispatcher.w0 as t_2).c(dispatcher, (args[0]))
    if (callback !is h_2) {
        throw IllegalArgumentException("Callback should be a method")
    }
    var initialValue: n_2? = null

    if (args.size == 2) {
        initialValue = (dispatcher.w0 as t_2).c(dispatcher, (args[1]))
        if (initialValue is f_2) {
            throw IllegalArgumentException("Failed to parse initial value")
        }
    } else if (array.s() == 0) {
        throw IllegalStateException("Empty array with no initial value error")
    }

    // Without an initial value, the start value is the first element of the walk: index 0 when
    // fromRight is true, the last index otherwise.
    var reduced = initialValue ?: array.t(if (!fromRight) array.s() - 1 else 0)

    // When fromRight is true the walk runs upward from index 0; otherwise it starts at the last
    // index and steps down.
    var i = if (fromRight) 0 else array.s() - 1
    val last = if (fromRight) array.s() - 1 else 0
    val step = if (fromRight) 1 else -1
    // Without an initial value the first element has already been taken as the start value
    if (initialValue == null) {
        i += step
    }

    // Multiplying by step lets one test serve both directions: it holds until i passes last. An
    // empty array with an initial value runs no iteration and returns that value.
    while ((last - i) * step >= 0) {
        // Indices for which v(i) is false get no callback but still advance the walk.
        if (array.v(i)) {
            val element = array.t(i)
            // The callback receives the running value, the element, the index as a number and the
            // array, in that order.
            reduced = callback.a(
                dispatcher,
                Arrays.asList<n_2>(
                    reduced,
                    element,
                    g_2(i.toDouble()),
                    array
                )
            )
            if (reduced is f_2) {
                throw IllegalStateException("Reduce operation failed")
            }
        }
        i += step
    }
    return reduced
}

/**
 * Maps the array entries through the callback, stopping at the first result equal to [include]
 * and, when [ignore] is set, keeping only results equal to it.
 */
fun filterArray(
    array: d_2,
    dispatcher: com.google.firebase.messaging.t_2,
    callback: m,
    include: Boolean?,
    ignore: Boolean?
): d_2 {
    val result = d_2()

    for (i in array.r()) {
        if (array.v(i)) {
            val element = array.t(i)
            val conditionResult = callback.a(
                dispatcher,
                Arrays.asList<n_2>(
                    element,
                    g_2(i.toDouble()),
                    array
                )
            )

            // The stop test comes before the keep step, so the result equal to include is itself
            // left out, along with everything after it.
            if (conditionResult.f() == include) {
                break
            }

            // With ignore null, every result before the stop is kept.
            if (ignore != null && conditionResult.f() != ignore) {
                continue
            }

            // Results are stored under their source index i, not a running count.
            result.u(i, conditionResult)
        }
    }
    return result
}

/**
 * Creates a density from the context's display density and font scale, converting font sizes
 * with the converter for that scale or a linear one.
 */
fun createDensityInfo(context: Context): ConvertingDensity {
    val fontScale: Float = context.resources.configuration.fontScale
    return ConvertingDensity(
        context.resources.displayMetrics.density,
        fontScale,
        FontScaleConverterFactory.forScale(fontScale) ?: LinearFontScaleConverter(fontScale)
    )
}

/**
 * Shows the enrolled confirmation for [EnrollmentState.NEW_ACCOUNT_ENROLLMENT], otherwise the perks offer.
 */
@Composable
fun PerksEnrollmentScreen(
    screenType: EnrollmentState,
    name: String,
    isChecked: Boolean,
    toggleCheckbox: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth()
            .shadow(2.dp)
            .background(Color.White, RectangleShape)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        if (screenType == EnrollmentState.NEW_ACCOUNT_ENROLLMENT) {
            PerksEnrolledContent(name = name)
        } else {
            PerksOfferContent(
                isChecked = isChecked,
                toggleCheckbox = toggleCheckbox
            )
        }
    }
}

@Composable
fun PerksEnrolledContent(name: String) {
    Column(modifier = Modifier
        .background(Color.White, RectangleShape)
        .padding(horizontal = 24.dp, vertical = 36.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painterResource(id = R.drawable.perks_offer_banner),
            null,
            modifier = Modifier.padding(bottom = 12.dp),
        )
        Text(
            stringResource(
                id = R.string.paint_perks_enrolled_title, name
            ),
            Modifier
                .padding(bottom = 8.dp)
                .asSensitive(),
            style = AppTypography.headlineMedium.copy(
                fontSize = 20.sp,
                letterSpacing = (-0.5).sp,
            )
        )
        Text(
            stringResource(id = R.string.paint_perks_enrolled_subtitle),
            style = AppTypography.bodyLarge.copy(
                lineHeight = 20.sp,
            ),
        )
    }
}

@Composable
fun PerksOfferContent(
    isChecked: Boolean,
    toggleCheckbox: () -> Unit
) {
    val localContext = LocalContext.current

    Column(modifier = Modifier
        .background(Color.White, RectangleShape)
        .fillMaxWidth(1.0f)
        .padding(24.dp),
    ) {
        Text(
            stringResource(id = R.string.paint_perks_offer_title).uppercase(Locale.ROOT),
            Modifier.padding(bottom = 12.dp),
            style = AppTypography.titleMedium.copy(
                fontSize = 14.sp,
            )
        )
        Text(
            stringResource(id = R.string.paint_perks_offer_subtitle),
            style = AppTypography.bodyLarge.copy(
                lineHeight = 20.sp,
            ),
        )
        Row(modifier = Modifier.padding(top = 24.dp)) {
            // Dp.Unspecified drops Material's minimum touch-target padding so the checkbox sits
            // tight against its label.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = { toggleCheckbox.invoke() },
                )
            }
            Text(
                stringResource(id = R.string.paint_perks_offer_checkbox_label),
                Modifier.padding(
                    start = 12.dp,
                    bottom = 20.dp
                ),
                style = AppTypography.bodyMedium.copy(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
            )
        }
        Text(
            stringResource(id = R.string.terms_and_conditions_shortened),
            Modifier
                .padding(start = 36.dp)
                .clickable(onClick = { LinkOpener.open(localContext) }),
            style = AppTypography.titleSmall,
        )
    }
}

/**
 * Inserts two elements into the array at the specified position.
 * The first element is inserted at the index, the second element is inserted at index + 1.
 *
 * @param ts The source array.
 * @param index The index at which to insert the elements.
 * @param first The first element to insert.
 * @param second The second element to insert.
 */
fun insertPair(ts: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> =
    ts.copyInto(arrayOfNulls<Any?>(ts.size + 2), endIndex = index).apply {
        // Requires index in 0..ts.size, or copyInto throws. The tail moves two places right;
        // insertPair([a, b, c], 1, x, y) gives [a, x, y, b, c].
        ts.copyInto(this, index + 2, index, ts.size)
        this[index] = first
        this[index + 1] = second
    }

/**
 * Removes two elements from the array at the specified position.
 * Removes elements at [index] and [index + 1] positions.
 *
 * @param index The first index to remove.
 * @param ts The source array.
 */
fun removePair(index: Int, ts: Array<Any?>): Array<Any?> =
    ts.copyInto(arrayOfNulls<Any?>(ts.size - 2), endIndex = index).apply {
        // Requires ts.size >= 2 and index in 0..ts.size - 2; [a, b, c, d] with index 1 gives [a,
        // d].
        ts.copyInto(this, index, index + 2, ts.size)
    }

/**
 * Removes a single element from the array at the specified position.
 *
 * @param index The index to remove
 * @param ts The source array.
 */
fun removeElement(index: Int, ts: Array<Any?>): Array<Any?> =
    ts.copyInto(arrayOfNulls<Any?>(ts.size - 1), endIndex = index).apply {
        // index must lie in 0 until ts.size; an empty array fails on the negative new size.
        ts.copyInto(this, index, index + 1, ts.size)
    }

/**
 * Converts a response into an [HttpResponse], grouping the header values by lower-cased name.
 *
 * @return A [HttpResponse] instance representing the HTTP response.
 */
fun toResponse(response: RawResponse) = HttpResponse(
    response.code,
    response.sentAtMillis,
    response.receivedAtMillis,
    HttpHeaders(
        response.headers
            .groupBy({ it.first.lowercase() }, { it.second })
            .toMap()
    ),
    response.body?.source()?.let { HttpResponseBody(it) },
    response
)

/**
 * Builds a request with the url, method and headers of the provided [ResolveLoginContinuation].
 *
 * @return A [Request] without a body.
 */
suspend inline fun executeRequest(request: ResolveLoginContinuation): Request =
    with(RequestBuilder()) {
        url(request.url)
        method(request.method, null)
        with(request.headers) {
            val headersX = HeadersBuilder(0)

            for ((key, values) in map) {
                // Each value is added on its own, so a header with several values keeps all of
                // them.
                for (value in values) {
                    headersX.add(key, value)
                }
            }

            headers(headersX.build())
        }
        build()
    }

fun repackTo30Bits(
    length: Int,
    src: IntArray,
    dst: IntArray
) {
    var srcValue = 0L
    var srcBits = 0
    var srcIdx = 0

    var dstIdx = 0
    var remainingBits = length

    while (remainingBits > 0) {
        // A word is loaded only when the buffer lacks enough bits for the next digit, or for a
        // shorter final one. For length 64, word 0 is loaded first and word 1 before the second
        // digit, and the third digit takes the last 4 bits with no load. dst needs ceil(length /
        // 30) entries and src ceil(length / 32).
        if (srcBits < (30.coerceAtMost(remainingBits))) { // refill with the next 32-bit word
            // and and shl evaluate left to right, so the word is masked before the shift. The mask
            // stops a negative Int from sign-extending. The buffer holds at most 29 leftover bits
            // plus 32 new ones, so it fits in a Long.
            srcValue = srcValue or (src[srcIdx].toLong() and 4294967295L shl srcBits)
            srcBits += 32
            srcIdx++
        }

        // When length is not a multiple of 30, the last digit also takes any higher bits of the
        // last word loaded, up to 30 bits.
        dst[dstIdx++] = (srcValue.toInt() and 1073741823)
        srcValue = srcValue ushr 30
        srcBits -= 30
        remainingBits -= 30
    }
}

/**
 * Returns -1 when [b] holds exactly [a] in its first digit and zeros in the others, 0 otherwise.
 */
fun isAllZero(length: Int, a: Int, b: IntArray): Int {
    // A difference in the first digit, or any set bit in a later digit, leaves n non-zero.
    var n = a xor b[0]
    var i = 1
    while (i < length) {
        n = n or b[i]
        i++
    }

    // Kotlin's named infix operators bind looser than minus, so this is ((n ushr 1 or (n and 1)) -
    // 1) shr 31. The inner value clears the sign bit but stays non-zero whenever n is. Subtracting
    // 1 therefore goes negative only for n == 0, and the arithmetic shift turns that sign into -1
    // or 0 without a branch.
    return (n ushr 1 or (n and 1)) - 1 shr 31
}

/**
 * Parses a json value into a [StateAction] instance.
 */
@Throws(JsonException::class)
fun parseStateAction(json: JsonMap): StateAction {
    val type = json.requireField<String>("type")
    // Only an exact, case-sensitive match is accepted; anything else throws.
    val matchingType: StateActionType = StateActionType.entries.find { it.value == type }
        ?: throw(JsonException("Unknown StateAction type: '$type'"))
    return when (matchingType) {
        StateActionType.CLEAR_STATE -> ClearState
        StateActionType.SET_STATE -> SetState(
            json.requireField<String>("key"),
            json.get("value"),
            json.get("ttl_seconds")?.getLong(0L)
                ?.toDuration(DurationUnit.SECONDS)
        )
        StateActionType.SET_FORM_VALUE_STATE -> SetFormValue(
            json.requireField<String>("key")
        )
    }
}

/**
 * Finds the [SavedStateRegistryOwner] tagged on the view or its nearest ancestor.
 */
fun resolveSavedStateOwner(view: View): SavedStateRegistryOwner? = when (val lifecycleOwner = (
        generateSequence(view) { current: View -> with(AppHelpers2) { current.findViewParent() } as? View }
            .firstNotNullOfOrNull {
                // A tag of any other type is passed over without ending the search. The walk stops
                // at the first parent that is not a View.
                it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
            })) {
    null -> null
    else -> lifecycleOwner
}

fun associateSavedStateOwner(view: View, savedStateOwner: SavedStateRegistryOwner?) {
    // Passing null clears this view's tag, so lookups from here fall through to the ancestors.
    view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateOwner)
}

/**
 * Converts a country code to its flag emoji.
 * This function takes a country code (e.g. "US") and returns the flag emoji (e.g. 🇺🇸).
 */
fun countryCodeToFlagEmoji(countryCode: String): String? {
    // Upper-casing before stripping lets "us" or "u.s." pass. uppercase() without a locale uses
    // the invariant locale.
    val cc = countryCode.uppercase()
    // Remove all characters that are not between A-Z
    val cca = java.util.regex.Pattern.compile("[^A-Z]").matcher(cc).replaceAll("")
    // Anything other than exactly two letters after stripping, such as "USA" or "", gives null.
    if (cca.length != 2) {
        return null
    }
    // Moves each letter into the regional indicator symbol range
    val offset = 0x1F1A5
    // These code points lie above U+FFFF, so toChars yields a surrogate pair for each letter.
    return cca.map { it.code + offset }.joinToString("") { codePoint -> String(Character.toChars(codePoint)) }
}

/**
 * Gets a reference to the host application's ConnectivityManager system service
 *
 * @throws UnsupportedOperationException when unable to access the network state
 */
@Throws(UnsupportedOperationException::class)
fun getConnectivityManager(context: Context): ConnectivityManager {
    // Checked first so a missing permission fails with its own message.
    if (context.packageManager.checkPermission(
            android.Manifest.permission.ACCESS_NETWORK_STATE, context.packageName
        )
        != PackageManager.PERMISSION_GRANTED) {
        throw UnsupportedOperationException("Missing permission ACCESS_NETWORK_STATE")
    }

    return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        ?: throw UnsupportedOperationException("Unable to get ConnectivityManager")
}

/**
 * Extension property to get the position of a [DragAndDropEvent] object.
 *
 * @return The position of the drag event, represented as a Long value.
 */
val DragAndDropEvent.position: Long
    get() {
        val ev = dragEvent as DragEvent
        // The raw bits of x fill the high 32 bits and those of y the low 32. y is masked because
        // toLong() would sign-extend a negative y over x. For x = 1f and y = -1f the result is
        // 0x3F800000BF800000.
        return (ev.x.toRawBits().toLong() shl 32) or (ev.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

/**
 * Generates a sha-256 hash of the string, if possible
 *
 * @param string String to hash.
 * @return String hash as bytes, or null if hashing failed.
 */
fun sha256(string: String): ByteArray? {
    return try {
        val digest = MessageDigest.getInstance("SHA-256")
        // The digest is always 32 bytes.
        digest.digest(string.toByteArray(Charset.forName("UTF-8")))
    } catch (ex: NoSuchAlgorithmException) {
        // The input string is written to the log on failure.
        UALog.e(ex, "Failed to encode string: %s", string)
        null
    } catch (ex: UnsupportedEncodingException) {
        UALog.e(ex, "Failed to encode string: %s", string)
        null
    }
}

/**
 * Returns the 5-bit segment of [index] that starts at [shift].
 */
fun extractBits(index: Int, shift: Int): Int {
    // Parsed as (index shr shift) and 31, so the result is always 0..31, even for a negative
    // index. extractBits(100, 5) is 3 and extractBits(100, 0) is 4.
    return index shr shift and 31
}

/**
 * On a top-level function this locks the file's class, so concurrent calls run one at a time.
 */
@Synchronized
fun loadNativeLibraries() {
    SoLoader.loadLibrary("react_newarchdefaults")
    // A link error for "appmodules" is ignored; one from the first call still propagates.
    try {
        SoLoader.loadLibrary("appmodules")
    } catch (ex: UnsatisfiedLinkError) {
    }
}

fun createPagerOptions(delay: Int): NavOptions =
    NavOptions(false, false, delay, true, false, -1, -1, -1, -1)

fun dispatchPushMessage(context: Context, remoteMessage: com.google.firebase.messaging.RemoteMessage) {
    val message = PushMessage(remoteMessage.data)
    // runBlocking holds the calling thread until the block finishes.
    runBlocking(block = CoroutineLambda(ServiceHelper(1, message), context, null, 2) as suspend CoroutineScope.() -> Unit)
}

fun handleDeepLink(context: Context, deepLink: String) {
    Autopilot.a.h(context)
    if (!Airship.j() && !Airship.l()) {
        return
    }
    Airship.i.launch { Airship.push.onTokenChanged(deepLink) }
}

/**
 * Skips the specified number of bytes of data from this instance.
 *
 *
 * This method only invokes [InputStream.read] if nothing could be skipped.
 *
 * @param byteCount the number of bytes to skip.
 */
fun skipFully(stream: InputStream, byteCount: Long) {
    // Zero does nothing; a negative count throws.
    if (byteCount < 0L) {
        throw IllegalArgumentException()
    }
    var remaining = byteCount
    while (remaining > 0L) {
        val toRead = stream.skip(remaining)
        // A skip of zero or less falls back to reading one byte, so each pass makes progress or
        // ends the stream.
        val nRead = if (toRead > 0) toRead else {
            /* if nothing was skipped, try reading 1 byte.*/
            val readResult = stream.read()
            // End of stream returns quietly, so fewer than byteCount bytes may have been skipped.
            if (readResult == -1) return
            1L
        }
        remaining -= nRead
    }
}

/**
 * Looks up a string resource by name, or returns null if there is none.
 */
fun getStringResourceByName(context: Context, aString: String): String? {
    val packageName: String = context.getApplicationInfo().packageName
    val resId: Int = context.getResources().getIdentifier(aString, "string", packageName)
    // getIdentifier returns 0 when the application package has no string of that name.
    return if (resId == 0) {
        null
    } else {
        context.getString(resId)
    }
}

/**
 * Creates a lower-case hex representation of a sha-256 digest.
 *
 * @param string Data to encode.
 * @return Encoded data, or null if hashing failed.
 */
@OptIn(ExperimentalStdlibApi::class)
fun base64Encode(string: String): String? {
    return (sha256(string) ?: return null).toHexString()
}
