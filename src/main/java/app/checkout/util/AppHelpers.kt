/*
 * Gathers unrelated top-level helpers for a checkout app. They cover a Compose pager of colour
 * swatches, choosing a Coil error image, and parsing Urban Airship JSON into configuration
 * objects. They also handle card expiry dates, wrapping serializers as nullable, building a React
 * Native debug-server error, and wiring a checkout component's dependencies. The only shared state
 * is the observer map reached through ye.e_2.x0, keyed by activity hash code.
 * registerLayoutListener adds an entry to that map and unregisterLayoutListener removes it, so
 * each unregister pairs with an earlier register for the same activity.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.checkout.util

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.action.EditAction
import app.action.SavedColorEntityModel
import app.experience.ScreenInfo
import app.forminput.Regions
import app.pager.ColorPager
import app.swatch.ColorSwatch
import app.theme.ColorDefaults
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.NullRequestDataException
import com.facebook.react.common.DebugServerException
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.json.optionalField
import com.urbanairship.json.requireField
import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.KSerializer
import savedcolors.SavedColor
import x10.k0_2
import x10.l0
import z50.g0_2
import z50.r0_2

@Composable
fun renderItems(selectedIndex: Int, colors: List<Color>) {
    // Each colour becomes one page of the pager, in list order, so page indices match indices in
    // colors.
    val items = colors.map { color -> @Composable { ColorSwatch(color) } }
    ColorPager(
        selectedIndex,
        c_2.c(Modifier, 1.0f).background(ColorDefaults.background, RectangleShape),
        pages = items,
    )
}

fun resolveFallback(
    request: ImageRequest,
    throwable: Throwable,
): ErrorResult {
    // A request with no data tries its fallback images first and only then its error images. Any
    // other failure goes straight to the error images. The request's own factory is tried before
    // the defaults, and the image is null when every factory returns null.
    val fallback = if (throwable is NullRequestDataException) {
        request.fallbackFactory.invoke(request) ?: request.defaults.fallbackFactory.invoke(request) ?: request.errorFactory.invoke(request) ?: request.defaults.errorFactory.invoke(request)
    } else {
        request.errorFactory.invoke(request) ?: request.defaults.errorFactory.invoke(request)
    }
    return ErrorResult(image = fallback, request = request, throwable = throwable)
}

fun <K, V> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>,
): g0_2<K, V> = g0_2(keySerializer, valueSerializer)

@Suppress("unused")
fun Any?.logDebug(tag: String, message: String) {
    // The prefix means isLoggable checks the combined tag, for example "TRuntime.Sync" for the tag
    // "Sync".
    val logTag = "TRuntime.$tag"
    if (Log.isLoggable(logTag, Log.DEBUG)) {
        // The message is formatted but not written anywhere.
        message.format(this)
    }
}


@Throws(JsonException::class)
@Suppress("ComplexMethod")
fun jsonToConfig(json: JsonValue): d40.c_2 {
    val configJson = json.optMap()

    // Each section is built only when its key is present. Inside the queue section, every field is
    // optional and missing ones are passed as null.
    val queueConfig: d40.j_2? = configJson.get("queue")?.let { fieldValue ->
        val fieldObj = fieldValue.optMap()
        d40.j_2(
            fieldObj.optionalField<Int>("max_concurrent_operations"),
            fieldObj.optionalField<Int>("max_pending_results"),
            fieldObj.optionalField<Long>("initial_back_off_seconds"),
            fieldObj.optionalField<Long>("max_back_off_seconds"),
        )
    }

    val audienceConfig: d40.a_2? = configJson.get("additional_audience_check")?.let { fieldValue ->
        val fieldObj = fieldValue.optMap()
        // A missing "enabled" field makes requireField throw JsonException. "context" is passed
        // through as an unparsed JSON value.
        d40.a_2(
            fieldObj.requireField<Boolean>("enabled"),
            fieldObj.get("context"),
            fieldObj.optionalField<String>("url"),
        )
    }

    return d40.c_2(
        queueConfig,
        audienceConfig,
    )
}

@Throws(JsonException::class)
fun jsonToIconConfig(json: JsonValue): l0 {
    val configJson = json.optMap()

    val iconJson = configJson.require("icon")
    // Lowercasing with Locale.ROOT keeps the match independent of the device language. The token
    // is compared with k0_2.a of each candidate, and the first candidate that matches is used.
    val iconToken = iconJson.requireString().lowercase(Locale.ROOT)
    val icon = k0_2.b().firstOrNull { candidate ->
        k0_2.a(candidate) == iconToken
    } ?: throw JsonException("Unknown icon drawable resource: $iconJson")
    val colorSelectors = gt.a_2.h(configJson.require("color"))

    // A missing scale defaults to 1, which leaves the icon at its natural size.
    val scale = configJson.optionalField<Float>("scale") ?: 1f

    return l0(
        icon,
        colorSelectors,
        scale,
    )
}

fun placeholder() {
    throw RuntimeException("Stub!")
}

@Throws(java.text.ParseException::class)
fun parseExpiryDate(expiryDate: String): Calendar {
    // A null parse result makes requireNotNull throw IllegalArgumentException rather than
    // ParseException.
    val parsedDate = requireNotNull(gb.a_2.c.parse(expiryDate))

    val expiryCal = Calendar.getInstance().also { it.time = parsedDate }
    val nowCal = Calendar.getInstance()

    // The reference century is taken thirty years ahead. For example, in 2080 that is 2110, so the
    // century is 21, and a parsed year of 2095 is moved forward to 2195.
    nowCal.add(Calendar.YEAR, 30)

    // Two-digit years that fall into an earlier century are moved forward by one century.
    val nowCentury: Int = nowCal.get(Calendar.YEAR) / 100
    if (expiryCal.get(Calendar.YEAR) / 100 < nowCentury) {
        expiryCal.add(Calendar.YEAR, 100)
    }

    // Adding one month and then removing one day turns a first-of-month date into the last day of
    // that month. For example, 1 March 2027 becomes 31 March 2027.
    expiryCal.add(Calendar.MONTH, 1)
    expiryCal.add(Calendar.DATE, -1)

    return expiryCal
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KSerializer<T>.makeNullable(): KSerializer<T?> {
    // A serializer that already accepts null is returned as the same instance. Otherwise it is
    // wrapped in r0_2.
    if (descriptor.isNullable) {
        return this as KSerializer<T?>
    }
    return r0_2(this)
}

fun createDebugServerException(url: String, metroInfo: String?, extra: String, cause: Exception?): DebugServerException {
    val uri = Uri.parse(url)
    val detailedMsg = metroInfo + ("\n\nTry the following to fix the issue:\n" + "\\u2022 Ensure that Metro is running\n" + "\\u2022 Ensure that your device/emulator is connected to your machine and has USB debugging enabled - run 'adb devices' to see a list of connected devices\n" + "\\u2022 Ensure Airplane Mode is disabled\n" + "\\u2022 If you're on a physical device connected to the same machine, run 'adb reverse tcp:<PORT> tcp:<PORT> to forward requests from your device\n" + "\\u2022 If your device is on the same Wi-Fi network, set 'Debug server host & port for device' in 'Dev settings' to your machine's IP address and the port of the local dev server - e.g. 10.0.1.1:<PORT>\n" + "\n").replace("<PORT>", uri.port.toString()) + extra
    return DebugServerException(detailedMsg, cause)
}

fun createCheckoutComponent(
    config: xa.g_2,
    application: Application,
    paymentMethod: oa.j_2?,
    componentTag: String?,
): oa.p_2 {
    val shopperLocale = config.a()
    val environment = config.c()
    val clientKey = config.b()
    val analyticsParams = config.d()
    val isPaymentS2SComponent = config.f()
    val amount = config.e()
    val dispatcher = q10.b(6)
    val flowScope = qa.d_2(1)
    val coroutineScope = qa.d_2(0)
    // The cast throws ClassCastException if the held value is not a d60.j0_2.
    val httpClient = bb.g_2.b.value as d60.j0_2
    val baseUrl = environment.v0.toString()
    // All requests are built against the environment's base URL. The remote data store on the next
    // lines sends the client key through this handler.
    val requestHandler = bb.h_2(httpClient, baseUrl, bb.g_2.a)
    val service = dc.d_2(requestHandler, 1)
    val remoteDataStore = na.r_2(15, service, clientKey)
    val setupProvider = b7.a_2(
        application,
        shopperLocale,
        isPaymentS2SComponent,
        analyticsParams.a,
        amount,
        paymentMethod,
        componentTag,
    )
    val localDataStore = po.b(19)
    // The dispatcher, both scopes, both data stores and the setup provider all feed one URL
    // provider. The returned component holds only that provider and the analytics parameters.
    val urlProvider = xf.b(dispatcher, flowScope, coroutineScope, remoteDataStore, setupProvider, localDataStore)
    return oa.p_2(urlProvider, analyticsParams)
}

/**
 * Trailing empty pieces are dropped, so "a/b/c/" gives "c". A path made only of slashes, or an
 * empty one, leaves nothing, and last() throws NoSuchElementException.
 */
fun lastPathSegment(path: String): String =
    path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().last()

fun registerLayoutListener(activity: Activity) {
    val key = activity.hashCode()
    var observers: HashMap<Int, ye.e_2>? = null
    if (!gh.a_2.b(ye.e_2::class.java)) {
        try {
            observers = ye.e_2.x0
        } catch (e: Throwable) {
            gh.a_2.a(e, ye.e_2::class.java)
        }
    }
    // getOrPut creates one observer per activity hash code, and repeated calls reuse it.
    val observer = observers!!.getOrPut(key) { ye.e_2(activity) }
    if (!gh.a_2.b(ye.e_2::class.java)) {
        try {
            if (!gh.a_2.b(observer)) {
                try {
                    // The flag makes listener registration happen at most once per observer. If
                    // the root view is missing or its tree observer is not alive, the flag stays
                    // set and later calls do not retry.
                    if (!observer.w0.getAndSet(true)) {
                        val rootView = ue.d_2.b(observer.u0.get())
                        if (rootView != null) {
                            val viewTreeObserver = rootView.viewTreeObserver
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.addOnGlobalLayoutListener(observer)
                                observer.a()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    gh.a_2.a(e, observer)
                }
            }
        } catch (e: Throwable) {
            gh.a_2.a(e, ye.e_2::class.java)
        }
    }
}

fun unregisterLayoutListener(activity: Activity) {
    val key = activity.hashCode()
    var observers: HashMap<Int, ye.e_2>? = null
    if (!gh.a_2.b(ye.e_2::class.java)) {
        try {
            observers = ye.e_2.x0
        } catch (e: Throwable) {
            gh.a_2.a(e, ye.e_2::class.java)
        }
    }
    // The entry is removed before detaching. An activity that was never registered returns null
    // here, and nothing else happens.
    val observer = observers!!.remove(key)
    if (observer != null && !gh.a_2.b(ye.e_2::class.java)) {
        try {
            if (!gh.a_2.b(observer)) {
                try {
                    // The listener is removed only when the flag was set, which is the state left
                    // by registerLayoutListener.
                    if (observer.w0.getAndSet(false)) {
                        val rootView = ue.d_2.b(observer.u0.get())
                        if (rootView != null) {
                            val viewTreeObserver = rootView.viewTreeObserver
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.removeOnGlobalLayoutListener(observer)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    gh.a_2.a(e, observer)
                }
            }
        } catch (e: Throwable) {
            gh.a_2.a(e, ye.e_2::class.java)
        }
    }
}

/**
 * The stored action text must equal an EditAction name exactly, including case. Null or unknown
 * text maps to no pending action.
 */
fun SavedColorEntityModel.mapToResult(): SavedColor = SavedColor(
    identifier = identifier,
    description = description,
    remoteIdentifier = remoteIdentifier,
    createdDate = createdDate,
    pendingRemoteAction = EditAction.entries.firstOrNull { action -> action.name == pendingRemoteAction },
)
