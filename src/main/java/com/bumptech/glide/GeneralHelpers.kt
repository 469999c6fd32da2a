/*
 * Gathers standalone helpers used across the app: Compose hooks that report keyboard visibility,
 * packing of 32-bit values into a Long, SQLite and Gson utilities, parsers that turn urbanairship
 * JsonValue trees into TimeRange and JsonMatcher objects, camera rotation arithmetic, notification
 * delegation setup and mapping of auth exceptions to messages. keyboardEventsEffect builds the
 * callbacks and hands them to observeKeyboardVisibility, which owns the layout listener and its
 * removal. The top-level nullable fields are the only shared mutable state. isPlayStoreInstalled
 * fills playStoreAvailable on its first call and reuses it afterwards. The remaining functions
 * either return a value or throw on bad input.
 */
@file:JvmName("GeneralHelpers")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.bumptech.glide

import android.content.Context
import android.content.pm.PackageManager
import android.database.SQLException
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.autofill.contentHints
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.sqlite.SQLiteConnection
import auth.AuthErrorMessages
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import com.evdarex.diy.service.authentication.data.GigyaException
import com.evdarex.diy.service.authentication.domain.AuthNetworkError
import com.evdarex.diy.service.authentication.domain.AuthenticationCancelled
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonMatcher
import com.urbanairship.json.JsonValue
import com.urbanairship.json.ValueMatcher
import com.urbanairship.json.matchers.ArrayContainsMatcher
import com.urbanairship.json.matchers.ArrayLengthMatcher
import com.urbanairship.json.matchers.ExactValueMatcher
import com.urbanairship.json.matchers.NumberRangeMatcher
import com.urbanairship.json.matchers.PresenceMatcher
import com.urbanairship.json.matchers.StringBeginsMatcher
import com.urbanairship.json.matchers.StringContainsMatcher
import com.urbanairship.json.matchers.StringEndsMatcher
import com.urbanairship.json.matchers.VersionMatcher
import com.urbanairship.json.optionalField
import com.urbanairship.json.requireField
import com.urbanairship.util.IvyVersionMatcher
import logging.Logger
import messages.ErrorMessage
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import result.ResultFailure
import app.modes.TimeRange
import app.ui3.FragmentVisibilityTracker

@JvmField
var cachedFlag: Boolean? = null

// Cached result of the Play Store lookup
@JvmField
var playStoreAvailable: Boolean? = null

/**
 * Wraps the caller's callbacks so that the tracker is notified first and the caller second. The
 * tracker is resolved through Koin unless one is passed in.
 */
@Composable
fun keyboardEventsEffect(
    onKeyboardShow: () -> Unit = {},
    onKeyboardHide: () -> Unit = {},
    fragmentVisibilityTracker: FragmentVisibilityTracker = koinViewModel(),
) {
    // Keyed only on the tracker, so the lambda keeps the onKeyboardShow captured on first
    // composition; a different lambda passed on recomposition is ignored until the tracker
    // changes.
    val handleKeyboardShow = remember(fragmentVisibilityTracker) {
        {
            fragmentVisibilityTracker.onKeyboardShown()
            onKeyboardShow()
        }
    }
    val handleKeyboardHide = remember(fragmentVisibilityTracker) {
        {
            fragmentVisibilityTracker.onKeyboardHidden()
            onKeyboardHide()
        }
    }
    observeKeyboardVisibility(handleKeyboardShow, handleKeyboardHide)
}

fun createContentType(contentType: String): ContentType {
    return ContentType(contentType)
}

// Stores the same float bits in both the high and the low half
fun Float.packFloatPair(): Long {
    // Masking the low half stops sign extension of negative raw bits from spilling into the high
    // half; example: 1.0f has raw bits 0x3F800000, giving 0x3F8000003F800000.
    return (this.toRawBits().toLong() shl 32) or (this.toRawBits().toLong() and 0xFFFFFFFFL)
}

// Places the value in the high 32 bits, leaving the low half zero
fun Int.packIntToLong(): Long {
    // Example: 3 gives 3 shl 32 = 12884901888, and -1 gives 0xFFFFFFFF00000000, since the
    // sign-extended upper bits are shifted out.
    return (this.toLong() shl 32) or (0L and 0xFFFFFFFFL)
}

@Composable
fun observeKeyboardVisibility(onKeyboardShow: () -> Unit, onKeyboardHide: () -> Unit) {
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver
    // Keying on the observer registers the listener again if the view's observer changes, and
    // onDispose removes it so a composition that leaves does not keep a listener.
    DisposableEffect(viewTreeObserver) {
        // Runs on every global layout pass, not only when the keyboard changes, so the callbacks
        // fire repeatedly with the same state and must tolerate repeated calls.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Missing root insets, as before the view is attached, count as keyboard hidden.
            val keyboardVisible = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            if (keyboardVisible) {
                onKeyboardShow()
            } else {
                onKeyboardHide()
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}

fun Throwable.wrapError(): ResultFailure {
    return ResultFailure(this)
}

/**
 * use closes the prepared statement even if step throws; only one step runs, so rows beyond the
 * first are never read.
 */
fun SQLiteConnection.executeStatement(sql: String) {
    prepare(sql).use { it.step() }
}

/**
 * Returns null when the text is not valid JSON or its root is not an object, since asJsonObject
 * throws IllegalStateException for arrays and primitives.
 */
fun findJsonStringValue(json: String, keyToFind: String): String? {
    var jsonObject: JsonObject?
    try {
        jsonObject = JsonParser.parseString(json).asJsonObject
    } catch (e: JsonSyntaxException) {
        jsonObject = null
    } catch (e: IllegalStateException) {
        jsonObject = null
    }
    return if (jsonObject == null) {
        null
    } else {
        findStringValue(jsonObject, keyToFind)
    }
}

// Searches nested objects depth-first for the first entry with the given key
fun findStringValue(jsonObject: JsonObject, key: String): String? {
    for (entry in jsonObject.entrySet()) {
        if (entry.key == key) {
            // A matching key ends the search even when its value is an object, array or JSON null,
            // which gives null without searching deeper; asString renders numbers and booleans as
            // text.
            return (entry.value as? JsonPrimitive)?.asString
        }
        val value = entry.value
        // Arrays are not descended into, so keys inside objects held in arrays are never found.
        if (value is JsonObject) {
            val stringValue: String? = findStringValue(entry.value.asJsonObject, key)
            if (stringValue != null) {
                return stringValue
            }
        }
    }
    return null
}

/**
 * Hours are required and minutes default to 0, so {"start_hour":22,"end_hour":6} gives
 * TimeRange(22, 0, 6, 0); any IllegalArgumentException raised while reading fields or building the
 * range surfaces as JsonException.
 */
@Throws(JsonException::class)
fun JsonValue.parseTimeRange(): TimeRange {
    val json = this.optMap()
    try {
        val startHour = json.requireField<Int>("start_hour")
        val startMinute = json.optionalField<Int>("start_minute") ?: 0
        val endHour = json.requireField<Int>("end_hour")
        val endMinute = json.optionalField<Int>("end_minute") ?: 0
        return TimeRange(startHour, startMinute, endHour, endMinute)
    } catch (e: IllegalArgumentException) {
        throw JsonException("Invalid parameter", e)
    }
}

fun ContentType.toStringArray(): Array<String> {
    return this.contentHints
}

/**
 * The receiver is the destination rotation in degrees; with destination 90 and source 270,
 * opposite-facing gives (360 + 180) % 360 = 180 and same-facing gives 360 % 360 = 0. Adding 360
 * keeps the opposite-facing result non-negative when both inputs lie in 0..359.
 */
fun Int.getRelativeImageRotation(sourceRotationDegrees: Int, isOppositeFacing: Boolean): Int {
    var result: Int
    if (isOppositeFacing) {
        result = (360 + (sourceRotationDegrees - this)) % 360
    } else {
        result = (sourceRotationDegrees + this) % 360
    }
    if (Logger.isLoggable(2, "CameraOrientationUtil")) {
        Logger.isLoggable(3, "CameraOrientationUtil")
    }
    return result
}

fun Context.initNotificationDelegation() {
    // Returns at once when the stored preference flag is already true.
    if (d_2.getPreferences(this).getBoolean("proxy_notification_initialized", false)) {
        return
    }
    // The manifest meta-data flag decides delegation, and a missing package manager, application
    // info, meta-data bundle or key, or a failed lookup, all default to enabled.
    val delegationEnabled: Boolean = try {
        val applicationContext: Context = applicationContext
        val packageManager: PackageManager? = applicationContext.packageManager
        if (packageManager != null) {
            val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
            if (applicationInfo != null) {
                val metaData = applicationInfo.metaData
                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                } else {
                    true
                }
            } else {
                true
            }
        } else {
            true
        }
    } catch (e: PackageManager.NameNotFoundException) {
        true
    }
    val completionSource = TaskCompletionSource<Void>()
    com.google.firebase.messaging.q_2(0, this, completionSource, delegationEnabled).run()
}

/**
 * Tries the com.android.vending package first and com.google.market second; the answer stays
 * cached in playStoreAvailable for the process, so later installs or removals are not seen.
 */
fun Context.isPlayStoreInstalled(): Boolean {
    val cached = playStoreAvailable
    if (cached != null) {
        return cached
    }
    try {
        packageManager.getPackageInfo("com.android.vending", 0)
        playStoreAvailable = true
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        try {
            packageManager.getPackageInfo("com.google.market", 0)
            playStoreAvailable = true
            return true
        } catch (e2: PackageManager.NameNotFoundException) {
            playStoreAvailable = false
            return false
        }
    }
}

/**
 * Copies the varargs into a mutable list, so Koin can hand them positionally to a definition.
 */
fun wrapVarargs(vararg args: Any?): ParametersHolder {
    return ParametersHolder(args.toMutableList())
}

@Throws(JsonException::class)
fun JsonValue.parseJsonMatcher(): JsonMatcher {
    // Requires a non-empty object containing a value entry; key, scope and ignore_case are
    // optional.
    if (value !is JsonMap || map!!.isEmpty()) {
        throw JsonException("Unable to parse empty JsonValue: $this")
    }
    val value = map!!
    val valueJson: JsonValue = value.get("value")
        ?: throw JsonException("JsonMatcher must contain a value matcher.")
    val stringValue: String? = value.opt("key").string
    val matcherMap: JsonMap = valueJson.map ?: JsonMap.EMPTY_MAP
    val valueMatcher: ValueMatcher
    // Keys are checked in fixed precedence: equals, the at_least/at_most range, is_present,
    // version_matches, version, array_length, array_contains, string_begins, string_ends, then
    // string_contains. Only the first found is used, so {"equals":1,"at_least":0} yields an exact
    // matcher.
    if (matcherMap.containsKey("equals")) {
        valueMatcher = ExactValueMatcher(matcherMap.opt("equals"))
    } else if (!matcherMap.containsKey("at_least") && !matcherMap.containsKey("at_most")) {
        if (matcherMap.containsKey("is_present")) {
            valueMatcher = if (matcherMap.opt("is_present").getBoolean(false)) {
                PresenceMatcher(true)
            } else {
                PresenceMatcher(false)
            }
        } else if (matcherMap.containsKey("version_matches")) {
            try {
                // A non-string constraint becomes the empty string, and any failure while building
                // the matcher is rethrown as JsonException.
                val constraint = matcherMap.opt("version_matches").string ?: ""
                valueMatcher = VersionMatcher(IvyVersionMatcher.newMatcher(constraint))
            } catch (e: Exception) {
                throw JsonException("Invalid version constraint: ${matcherMap.opt("version_matches")}", e)
            }
        } else if (matcherMap.containsKey("version")) {
            try {
                val constraint = matcherMap.opt("version").string ?: ""
                valueMatcher = VersionMatcher(IvyVersionMatcher.newMatcher(constraint))
            } catch (e: Exception) {
                throw JsonException("Invalid version constraint: ${matcherMap.opt("version")}", e)
            }
        } else if (matcherMap.containsKey("array_length")) {
            valueMatcher = ArrayLengthMatcher(d_2.parsePredicate(matcherMap.get("array_length")))
        } else if (matcherMap.containsKey("array_contains")) {
            val predicate = d_2.parsePredicate(matcherMap.get("array_contains"))
            if (matcherMap.containsKey("index")) {
                val indexJson = matcherMap.get("index")
                    ?: throw JsonException("Invalid index for array_contains matcher: ${matcherMap.get("index")}")
                // An index that is present but not an integer falls back to -1 through getInt.
                valueMatcher = ArrayContainsMatcher(predicate, indexJson.getInt(-1))
            } else {
                valueMatcher = ArrayContainsMatcher(predicate, null)
            }
        } else if (matcherMap.containsKey("string_begins")) {
            valueMatcher = StringBeginsMatcher(matcherMap.opt("string_begins"))
        } else if (matcherMap.containsKey("string_ends")) {
            valueMatcher = StringEndsMatcher(matcherMap.opt("string_ends"))
        } else {
            if (!matcherMap.containsKey("string_contains")) {
                throw JsonException("Unknown value matcher: $valueJson")
            }
            valueMatcher = StringContainsMatcher(matcherMap.opt("string_contains"))
        }
    } else {
        // A bound that is present but not numeric reads as 0.0, and an absent bound stays null,
        // leaving that end open. Example: at_least 5 with at_most 2 fails the check and is
        // reported as an invalid range.
        val atLeast: Double? = matcherMap.get("at_least")?.getDouble(0.0)
        val atMost: Double? = matcherMap.get("at_most")?.getDouble(0.0)
        try {
            if (atLeast != null && atMost != null && atMost < atLeast) {
                throw IllegalArgumentException("Failed requirement.")
            }
            valueMatcher = NumberRangeMatcher(atLeast, atMost)
        } catch (e: Exception) {
            throw JsonException("Invalid range matcher: $valueJson", e)
        }
    }
    val scopeJson: JsonValue = value.opt("scope")
    val scopeValue = scopeJson.value
    // scope accepts either one string or a list; non-string list items are dropped, and any other
    // type gives an empty scope.
    val scope: List<String> = if (scopeValue is String) {
        listOf(scopeJson.string ?: "")
    } else if (scopeValue is JsonList) {
        scopeJson.list!!.mapNotNull { it.string }
    } else {
        emptyList()
    }
    // Null when ignore_case is absent, and false when it holds a non-boolean value.
    val ignoreCase: Boolean? = value.get("ignore_case")?.getBoolean(false)
    return JsonMatcher(stringValue, scope, valueMatcher, ignoreCase)
}

/**
 * Maps Surface rotation constants 0 to 3 onto quarter turns in degrees, so 2 gives 180; any other
 * value throws.
 */
fun Int.surfaceRotationToDegrees(): Int {
    if (this == 0) {
        return 0
    }
    if (this == 1) {
        return 90
    }
    if (this == 2) {
        return 180
    }
    if (this == 3) {
        return 270
    }
    throw IllegalArgumentException("Unsupported surface rotation: $this")
}

/**
 * Lets callers check a value of unknown type and rethrow the stored exception; any other value,
 * including null, passes through.
 */
fun Any?.throwIfFailure() {
    if (this is ResultFailure) {
        throw this.exception
    }
}

fun throwSqlError(code: Int, message: String?) {
    // Always throws; code 5 with a null message yields "Error code: 5".
    throw SQLException(if (message == null) "Error code: $code" else "Error code: $code, message: $message")
}

/**
 * Only a GigyaException with error code "400" and an AuthNetworkError map to REQUEST_FAILED,
 * cancellation maps to null, and every other throwable maps to GENERIC.
 */
fun Throwable.mapAuthError(): ErrorMessage? {
    return if (this is GigyaException) {
        if (this.errorCode == "400") AuthErrorMessages.REQUEST_FAILED else AuthErrorMessages.GENERIC
    } else if (this is AuthNetworkError) {
        AuthErrorMessages.REQUEST_FAILED
    } else if (this is AuthenticationCancelled) {
        null
    } else {
        AuthErrorMessages.GENERIC
    }
}
