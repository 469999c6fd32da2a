/*
 * Collects helpers that share no state except the top-level imageLoader and MAX_SIZE. The image
 * functions create one loader on first use, store it in imageLoader, and reuse it for later loads;
 * each load runs in the lifecycle scope found by unwrapping the view's context. The matrix and
 * cube functions all use one byte order, first index fastest, so the flatten, fill and random
 * functions agree with each other. The remaining helpers resolve theme colors and attributes,
 * clean up the events table, run Room transactions, and build Compose payment content and resource
 * painters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.BitmapDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.ResourceResolutionException
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import analytics.EventStore
import buttons.ButtonTheme
import buttons.ButtonType
import java.security.SecureRandom as RandomSource
import app.colormodel.ColorDetailEntityModel
import app.util6.MultiHolder
import layoutmodifiers.applyContentModifier
import mathutil.IndexMath
import app.colors.data.ColorDetail
import payment.PaymentComponent
import paymentui.ComponentView
import records.TtlRecord
import androidx.compose.ui.res.ImageVectorCache.Key as VectorCacheKey
import androidx.appcompat.content.res.AppCompatResources as ResourceColors
import androidx.room.RoomDatabase as ColorRepository
import androidx.room.TransactionElement
import support.TransactionScopeElement
import androidx.compose.ui.res.loadVectorResourceInner
import androidx.compose.ui.graphics.vector.ImageVector as VectorAsset
import webviews.ClickableWebView

import com.adyen.checkout.core.Environment
import com.adyen.checkout.ui.core.internal.ui.LogoSize
import com.google.gson.Gson
import com.evdarex.diy.R
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.json.requireField

import java.io.BufferedReader
import java.io.IOException
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.util.concurrent.RejectedExecutionException

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.experimental.and
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@JvmOverloads
fun loadImage(imageView: ImageView, url: String) {
    val context = imageView.context
    // The loader is created only when imageLoader is still null and is then stored, so this call
    // and loadLogo share one MultiHolder sized by MAX_SIZE.
    val loader = imageLoader
        ?: MultiHolder(context, MAX_SIZE).also {
            imageLoader = it
        }
    // The same generic drawable serves as both placeholder and error image for plain URL loads.
    imageView.loadImageInto(
        url = url,
        imageLoader = loader,
        placeholderResId = R.drawable.ic_placeholder_image,
        errorResId = R.drawable.ic_placeholder_image
    )
}

/**
 * Bits of [defaultsMask] select defaults: 8 forces [LogoSize.SMALL], 0x20 and 0x40 pick the
 * generic placeholder instead of the card drawable for the placeholder and error images.
 */
@JvmOverloads
fun loadLogo(
    imageView: ImageView,
    environment: Environment,
    txVariant: String,
    logoSize: LogoSize,
    defaultsMask: Int = 0
) {
    // Each flag is tested on its own bit. A mask of 0x28 sets 8 and 0x20, so it forces SMALL and
    // uses the generic placeholder, while the error image stays the card drawable.
    val logoSize = if ((defaultsMask and 8) != 0) {
        LogoSize.SMALL
    } else {
        logoSize
    }

    val context = imageView.context
    val loader = imageLoader
        ?: MultiHolder(context, MAX_SIZE).also {
            imageLoader = it
        }

    val placeholderResId = if ((defaultsMask and 0x00000020) != 0) {
        R.drawable.ic_placeholder_image
    } else {
        R.drawable.ic_card
    }

    val errorResId = if ((defaultsMask and 0x00000040) != 0) {
        R.drawable.ic_placeholder_image
    } else {
        R.drawable.ic_card
    }

    // Suffixes follow the standard density buckets, each upper bound inclusive. A densityDpi of
    // 400 is above XHIGH (320) and at most XXHIGH (480), so it yields "-xxhdpi"; 160 yields no
    // suffix; anything above 480 yields "-xxxhdpi".
    val dpi = imageView.resources.displayMetrics.densityDpi
    val res = when {
        dpi <= DisplayMetrics.DENSITY_LOW -> "-ldpi"
        dpi <= DisplayMetrics.DENSITY_MEDIUM -> ""
        dpi <= DisplayMetrics.DENSITY_HIGH -> "-hdpi"
        dpi <= DisplayMetrics.DENSITY_XHIGH -> "-xhdpi"
        dpi <= DisplayMetrics.DENSITY_XXHIGH -> "-xxhdpi"
        else -> "-xxxhdpi"
    }

    val logoSubFolder = ""
    val variantPath = if (logoSubFolder.isNotEmpty()) "$txVariant/$logoSubFolder" else txVariant
    // The size enters the path through its string form, and the density suffix goes just before
    // the extension.
    val path = "images/logos/$logoSize/$variantPath$res.png"
    val url = environment.u0.toString() + path
    // The request goes through the shared loader, so the placeholder and lifecycle rules of
    // loadImageInto apply here too.
    imageView.loadImageInto(
        url = url,
        imageLoader = loader,
        placeholderResId = placeholderResId,
        errorResId = errorResId
    )
}

/**
 * Shows a placeholder at once, then hands the URL to the loader in a coroutine tied to the
 * lifecycle of the view's context.
 */
fun ImageView.loadImageInto(
    url: String,
    imageLoader: MultiHolder,
    @DrawableRes placeholderResId: Int,
    @DrawableRes errorResId: Int
) {
    // The placeholder is set only when the view is empty, so an image already showing stays
    // visible until the new load replaces it.
    if (drawable == null) {
        setImageResource(placeholderResId)
    }

    val owner = context.findLifecycleOwner()
    // When no LifecycleOwner is found, no load is launched and the placeholder, or whatever image
    // was already there, remains. A launched load is cancelled with its scope when the lifecycle
    // ends.
    owner?.lifecycleScope?.launch {
        imageLoader.loadImage(
            url = url,
            imageView = this@loadImageInto,
            errorResId = errorResId
        )
    }
}

/**
 * Walks down the baseContext chain and stops at the first LifecycleOwner, or returns null at the
 * first context that is neither an owner nor a wrapper.
 */
private fun Context.findLifecycleOwner(): LifecycleOwner? {
    var context: Context = this
    while (true) {
        if (context is LifecycleOwner) {
            return context
        }
        if (context !is ContextWrapper) {
            return null
        }
        context = context.baseContext
    }
}

var imageLoader: MultiHolder? = null
var cachedVectorAsset: VectorAsset? = null
private const val MAX_SIZE = 25

/**
 * Scales the existing alpha instead of replacing it, with integer division. Opaque 0xFF with alpha
 * 128 gives 255*128/255 = 128; a color already at alpha 128 gives 128*128/255 = 64.
 */
fun Int.withAlpha(alpha: Int) =
    ColorUtils.setAlphaComponent(this, (android.graphics.Color.alpha(this) * alpha) / 0xff)

/** Composites [overlay], with its alpha scaled by [overlayAlpha], over this color. */
fun Int.compositeWithOverlay(overlay: Int, overlayAlpha: Float): Int =
    ColorUtils.compositeColors(
        ColorUtils.setAlphaComponent(overlay, Math.round(android.graphics.Color.alpha(overlay) * overlayAlpha)),
        this
    )

/**
 * A color counts as light when its relative luminance is above 0.5. White at 1.0 is light;
 * mid-grey 0xFF808080 is about 0.22, so it is not.
 */
fun Int.isLightColor(): Boolean {
    return if (this == android.graphics.Color.TRANSPARENT) {
        // Fully transparent counts as not light
        false
    } else {
        ColorUtils.calculateLuminance(this) > 0.5
    }
}

/**
 * Copies the entity field by field into ColorDetail. The only renames are identifier to colorId
 * and hexCode to hex.
 */
fun ColorDetailEntityModel.mapConfig() = ColorDetail(
    id = id, colorId = identifier,
    coordinatingColors = coordinatingColors, description = description,
    name = name, lrv = lrv,
    colorFamilyNames = colorFamilyNames, hex = hexCode,
    isDark = isDark, similarColors = similarColors,
    stripColors = stripColors,
    isExterior = isExterior, isInterior = isInterior,
    locationNumber = locationNumber,
    collectionNames = collectionNames, red = red,
    green = green, blue = blue,
    stockImageUrl = stockImageUrl
)

/**
 * Registers a callback that starts enabled and is tied to lifecycleOwner, so the dispatcher uses
 * it only while the owner is at least started and drops it when the owner is destroyed.
 */
fun addBackCallback(
    onBackPressedDispatcher: OnBackPressedDispatcher,
    lifecycleOwner: LifecycleOwner,
    callback: OnBackPressedCallback.() -> Unit
) {
    onBackPressedDispatcher.addCallback(
        lifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The lambda gets the callback as its receiver, so it can set isEnabled to false
                // or call remove() to let later back presses go elsewhere.
                callback.invoke(this)
            }
        }
    )
}

fun toJson(s: Map<*, *>): String {
    // A new Gson instance is built on every call.
    return Gson().toJson(s)
}

/** Deletes the events with the given ids. */
fun deleteProcessedEvents(database: SQLiteDatabase, ids: ArrayList<Long>) {
    // One bound placeholder per id keeps the values out of the SQL text. The ids [4, 7] give "_id
    // IN (?, ?)" with arguments ["4", "7"].
    val placeholders = CharArray(ids.size) { '?' }.joinToString(", ")
    val whereClause = "_id IN ($placeholders)"
    val whereArgs = ids.map { it.toString() }.toTypedArray()
    // The logged figure is the number of rows actually deleted, which can be lower than ids.size
    // when some ids no longer exist.
    val delete = database.delete("events", whereClause, whereArgs)
    EventStore.logger?.i("processed event count $delete")
}

/** Resets the given events for another attempt and drops those retried more than 3 times. */
fun markEventsForRetry(database: SQLiteDatabase, ids: ArrayList<Long>) {
    EventStore.logger?.i("updated " + ids.size + " failed events for retry")
    // Each listed row goes back to status 0 and gets its retry_count raised by one.
    database.execSQL(
        "UPDATE events SET status = 0, retry_count = (retry_count + 1) WHERE _id IN (" +
                ids.joinToString() + ")"
    )
    EventStore.ensureInitialized()
    // The cleanup covers the whole table, not just the ids passed in. A row at retry_count 3
    // becomes 4 in the update above and is removed here.
    val delete = database.delete("events", "retry_count > ?", arrayOf(3.toString()))
    val logger = EventStore.logger
    if (logger != null) {
        EventStore.ensureInitialized()
        logger.i("removed $delete events for exceeding max retry count 3")
    }
}

@Throws(IOException::class)
fun readAll(reader: BufferedReader): String {
    val writer = StringWriter()
    // The reader is left open; closing it stays with the caller.
    copyText(reader, writer)
    return writer.toString()
}

@Throws(IOException::class)
fun copyText(reader: BufferedReader, writer: StringWriter) {
    // Copies in 8192-char chunks. Only the number of chars read is written, so a short final chunk
    // copies no stale buffer contents.
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    // read returns -1 only at end of stream, so a zero-length read would keep the loop going
    // instead of ending it.
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
}

@Throws(JsonException::class)
fun parseTtlRecord(value: JsonValue): TtlRecord {
    // The id and last_access_ttl fields throw JsonException when missing, while reporting_metadata
    // may be absent and passes through as whatever get returns.
    val content = value.optMap()
    val id: String = content.requireField("id")
    val reportingMetadata = content.get("reporting_metadata")
    val lastAccessTtl: Long = content.requireField("last_access_ttl")
    // last_access_ttl is read as milliseconds and turned into a Duration.
    return TtlRecord(id, reportingMetadata, lastAccessTtl.milliseconds)
}

fun getColorOrDefault(
    context: Context,
    attributeResId: Int, defaultColor: Int
): Int {
    // A theme attribute can point to a color resource (resourceId set) or hold the color inline in
    // data. Both cases are handled, and the default is used only when the attribute does not
    // resolve at all.
    val tv = resolveThemeAttr(context, attributeResId)
    if (tv != null) {
        return if (tv.resourceId != 0) {
            context.getColor(tv.resourceId)
        } else tv.data
    }
    return defaultColor
}

fun getThemeBoolean(
    context: Context,
    attributeResId: Int, defaultValue: Boolean
): Boolean {
    val tv = resolveThemeAttr(context, attributeResId)
    // Gives true only when the resolved value has type 18 and nonzero data. An attribute of any
    // other type falls back to defaultValue, just as an unresolved one does.
    return if (tv != null && tv.type == 18) tv.data != 0 else defaultValue
}

fun requireThemeValue(
    attributeResId: Int,
    context: Context,
    className: String?
): TypedValue {
    // Fails fast with the caller's class name and the attribute's resource name, so a missing
    // theme attribute shows up as a clear error rather than a wrong color.
    return resolveThemeAttr(context, attributeResId) ?: throw IllegalArgumentException(
        String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. " +
                    "You can either set the attribute in your theme or update your theme to inherit from " +
                    "Theme.MaterialComponents (or a descendant).",
            className,
            context.resources.getResourceName(attributeResId)
        )
    )
}

fun resolveThemeAttr(context: Context, @AttrRes attrRes: Int): TypedValue? {
    val typedValue = TypedValue()
    // With resolveRefs true, references are followed to the final value. A false from
    // resolveAttribute is turned into null, which every caller here checks.
    return if (context.theme.resolveAttribute(attrRes, typedValue, true)) typedValue else null
}

/**
 * Prefers the theme's colorControlHighlight and falls back to the given color when the attribute
 * is missing or its color state list cannot be loaded.
 */
fun resolveRippleColor(context: Context, color: ColorStateList): ColorStateList? {
    val tv = resolveThemeAttr(context, R.attr.colorControlHighlight)
    val resolved = if (tv != null) {
        if (tv.resourceId != 0) {
            // A resource reference can be a full state list, which is loaded as such; an inline
            // value becomes a single-color list.
            ResourceColors.getColorStateList(context, tv.resourceId)
        } else ColorStateList.valueOf(tv.data)
    } else null
    return resolved ?: color
}

/**
 * Unlike getColorOrDefault, this has no default: an unresolved attribute throws through
 * requireThemeValue, naming the view's class.
 */
fun getViewColor(@AttrRes attributeResId: Int, view: View): Int {
    val context = view.context
    val tv = requireThemeValue(
        attributeResId,
        view.context,
        view.javaClass.canonicalName
    )
    return if (tv.resourceId != 0) {
        context.getColor(tv.resourceId)
    } else tv.data
}

/** Flattens a matrix into bytes, one byte per entry, with the first index varying fastest.
 * @param m Matrix to flatten.
 * @return Byte array.
 */
fun flattenMatrix(m: Array<ShortArray>): ByteArray {
    // Reads the column count from m[0], so every row must have that length and m must not be
    // empty.
    val d1 = m.size
    val d2 = m[0].size
    val size = d1 * d2
    val flat = ByteArray(size)
    var count = 0
    // Column-outer, row-inner order makes entry (i, j) land at j*d1 + i. A 2x3 matrix is written
    // as m[0][0], m[1][0], m[0][1], m[1][1], m[0][2], m[1][2].
    for (j in 0 until d2) {
        for (i in 0 until d1) {
            // toByte keeps the low 8 bits: 200 is stored as -56 and turns back into 200 when
            // fillMatrix masks it with 0xFF.
            flat[count++] = m[i][j].toByte()
        }
    }
    return flat
}

/** Flattens a cube into bytes, one byte per entry, with the first index varying fastest.
 * @param m Cube to flatten.
 * @param upperTriangle True if only entries with j <= k are stored.
 * @return Byte array.
 */
fun flattenCube(m: Array<Array<ShortArray>>, upperTriangle: Boolean): ByteArray {
    val d1 = m.size
    val d2 = m[0].size
    val d3 = m[0][0].size
    // In upper-triangle mode, each first index keeps d2*(d2+1)/2 entries, which is the number of j
    // <= k pairs when d2 equals d3. For d1 = 2 and d2 = d3 = 3 that is 2*6 = 12 bytes, against 18
    // for the full cube.
    val size = if (upperTriangle) d1 * d2 * (d2 + 1) / 2 else d1 * d2 * d3
    val flat = ByteArray(size)
    var count = 0
    for (j in 0 until d2) {
        for (k in 0 until d3) {
            for (i in 0 until d1) {
                // Skipped entries do not advance count, so kept entries are packed with no gaps,
                // in the same order fillCube reads them.
                if (!upperTriangle || j <= k) {
                    flat[count++] = m[i][j][k].toByte()
                }
            }
        }
    }
    return flat
}

/** Fills a matrix from a byte stream, one unsigned byte per entry.
 * @param m Matrix to fill.
 * @param data Byte stream to unpack.
 * @param offset Position in [data] where the matrix starts.
 * @return Number of entries in the matrix.
 */
fun fillMatrix(m: Array<ShortArray>, data: ByteArray, offset: Int): Int {
    val d1 = m.size
    val d2 = m[0].size
    // Reads in the order flattenMatrix writes, and masking with 0xFF turns the signed byte back
    // into 0..255.
    for (j in 0 until d2) {
        for (i in 0 until d1) {
            m[i][j] = data[IndexMath.offsetIndex(j, d1, offset, i)].toShort().and(0xFF.toShort())
        }
    }
    // Returns the entry count, so a caller can add it to offset to reach the next packed block in
    // data.
    return d1 * d2
}

/** Fills a cube from a byte stream, one unsigned byte per entry.
 * @param m Cube to fill.
 * @param data Byte stream to unpack.
 * @param offset Position in [data] where the cube starts.
 * @param upperTriangle True if only entries with j <= k are stored.
 * @return Number of bytes read from [data].
 */
fun fillCube(m: Array<Array<ShortArray>>, data: ByteArray, offset: Int, upperTriangle: Boolean): Int {
    val d1 = m.size
    val d2 = m[0].size
    val d3 = m[0][0].size
    var count = 0
    for (j in 0 until d2) {
        for (k in 0 until d3) {
            for (i in 0 until d1) {
                if (!upperTriangle || j <= k) {
                    // Unlike fillMatrix, this reads from a running count, which advances only on
                    // kept entries, so upper-triangle data stays contiguous.
                    m[i][j][k] = data[count + offset].toShort().and(0xFF.toShort())
                    count++
                }
            }
        }
    }
    // count is the number of bytes consumed, which in upper-triangle mode is smaller than
    // d1*d2*d3.
    return count
}

suspend fun <R> ColorRepository.runInTransaction(block: suspend () -> R): R {
    // The block runs directly when all three flags hold or when a TransactionScopeElement is in
    // the context, as it is then inside a transaction; only otherwise does it go through
    // executeInTransaction.
    if (inCompatibilityMode() && isOpenInternal && inTransaction()) {
        return block()
    }
    if (coroutineContext[TransactionScopeElement] != null) {
        return block()
    }
    return executeInTransaction(block)
}

suspend fun <R> ColorRepository.executeInTransaction(block: suspend () -> R): R {
    // setTransactionSuccessful runs only when block returns normally, and endTransaction always
    // runs. A thrown exception therefore ends the transaction without the success mark and is
    // passed on.
    val transactionBlock: suspend CoroutineScope.() -> R = {
        beginTransaction()
        try {
            block().also { setTransactionSuccessful() }
        } finally {
            endTransaction()
        }
    }
    val transactionDispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
    // A transaction dispatcher in the context is reused, so nested calls stay on the thread that
    // holds the transaction.
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }
    // Hand the transaction to the internal executor and suspend until it completes.
    return suspendCancellableCoroutine { continuation ->
        try {
            // Without a dispatcher, the block runs on the internal executor, which is blocked by
            // runBlocking until it finishes. The suspended caller is then resumed with the result.
            internalTransactionExecutor.execute(Runnable {
                try {
                    continuation.resume(runBlocking { transactionBlock() })
                } catch (e: Throwable) {
                    // Any failure inside the block cancels the continuation with that exception as
                    // its cause, rather than resuming it.
                    continuation.cancel(e)
                }
            })
        } catch (e: RejectedExecutionException) {
            // When the executor refuses the task, the caller is cancelled with an
            // IllegalStateException that wraps the rejection.
            continuation.cancel(
                IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
            )
        }
    }
}

fun Array<ShortArray>.copyMatrix(): Array<ShortArray> {
    // Each row is copied with copyOf, so changing the copy never touches the original rows.
    return Array(size) { this[it].copyOf() }
}

fun Array<Array<ShortArray>>.copyCube(): Array<Array<ShortArray>> {
    // Sizes every slice from this[0].size, so every slice must have as many rows as the first.
    return Array(size) { i -> Array(this[0].size) { this[i][it].copyOf() } }
}

/** Generates a random cube.
 * @param rand Random byte generator.
 * @param n First dimension.
 * @param rows Second dimension.
 * @param cols Third dimension.
 * @param upperTriangle True if only entries with row <= col are filled.
 * @return A random cube.
 */
fun randomCube(rand: RandomSource, n: Int, rows: Int, cols: Int, upperTriangle: Boolean): Array<Array<ShortArray>> {
    // The first argument to nextBytes is sized to exactly the entries kept. For rows = cols = 2, n
    // = 2 and upper-triangle mode, that is 3*2/2*2 = 6 bytes, one for each of (0,0), (0,1) and
    // (1,1) per first index.
    val data = ByteArray(if (upperTriangle) (rows + 1) * rows / 2 * n else n * rows * cols)
    rand.nextBytes(data)
    var index = 0
    val m = Array(n) { Array(rows) { ShortArray(cols) } }
    for (row in 0 until rows) {
        for (col in 0 until cols) {
            // First index fastest, the same order as flattenCube. With rows equal to cols,
            // flattening the result gives back the random bytes in their original order.
            for (first in 0 until n) {
                // Skipped lower-triangle cells keep the 0 from ShortArray and do not use a byte.
                if (upperTriangle && row > col) {
                    continue
                }
                m[first][row][col] = (data[index].toInt() and 0xFF).toShort()
                index++
            }
        }
    }
    return m
}

fun randomMatrix(rand: RandomSource, rows: Int, cols: Int): Array<ShortArray> {
    val data = ByteArray(rows * cols)
    rand.nextBytes(data)
    val m = Array(rows) { ShortArray(cols) }
    for (col in 0 until cols) {
        for (row in 0 until rows) {
            // The index col*rows + row is the order flattenMatrix writes, so flattening the result
            // gives back data unchanged. Each value is masked into 0..255.
            m[row][col] = (data[col * rows + row].toInt() and 0xFF).toShort()
        }
    }
    return m
}

@Composable
fun ComponentItem(component: PaymentComponent) {
    // Hosts the payment component's view inside a Box.
    Box(modifier = c_2.d(Modifier, 0)) {
        ComponentView(component, c_2.c(Modifier, 1.0f))
    }
}

@Composable
fun CardPaymentContent(enabled: Boolean, component: PaymentComponent?, onMissingComponent: () -> Unit) {
    // Builds the allowed-payment-methods request as JSON: card payments with two auth methods and
    // three networks, tokenized through the adyen gateway. It is rebuilt on each recomposition and
    // passed to the web view as a string.
    val cardPaymentMethod = JSONObject().apply {
        put("type", "CARD")
        put("parameters", JSONObject().apply {
            put("allowedAuthMethods", JSONArray().apply {
                put("PAN_ONLY")
                put("CRYPTOGRAM_3DS")
            })
            put("allowedCardNetworks", JSONArray().apply {
                put("AMEX")
                put("MASTERCARD")
                put("VISA")
            })
        })
        put("tokenizationSpecification", JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject(mapOf(
                "gateway" to "adyen",
                "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID"
            )))
        })
    }

    val allowedPaymentMethods = JSONArray().put(cardPaymentMethod).toString()
    Box(modifier = a_2.n(c_2.c(Modifier, 1.0f), 16f, 0.0f, 2).applyContentModifier()) {
        if (component != null) {
            // key(component) gives each component instance its own composition, so state from a
            // previous component is not reused for a new one.
            key(component) {
                ComponentItem(component)
            }
        }
        // Remembered per component and callback, so the click handler keeps its identity across
        // recompositions. It calls onMissingComponent when there is no component and submits
        // otherwise.
        val onPayment = remember(component, onMissingComponent) {
            {
                if (component == null) {
                    onMissingComponent()
                } else {
                    component.submit()
                }
            }
        }
        // The button is enabled only when the caller allows it and a component exists, so
        // onPayment normally sees a component.
        ClickableWebView(
            modifier = c_2.c(Modifier, 1.0f),
            onPayment = onPayment,
            request = allowedPaymentMethods,
            theme = ButtonTheme.Dark, type = ButtonType.Pay, cornerRadius = 8f,
            isEnabled = enabled && component != null
        )
    }
}

@Composable
fun painterFromResource(@DrawableRes id: Int): Painter {
    val context = LocalContext.current
    val resources = LocalResources.current
    val idCache = LocalResourceIdCache.current
    // TypedValues are cached per resource id in the shared id cache under its lock, so
    // resources.getValue runs once per id.
    val loadingTypedValue = synchronized(idCache) {
        var value = idCache.resIdPathMap[id] as? TypedValue
        if (value == null) {
            value = TypedValue()
            resources.getValue(id, value, true)
            idCache.resIdPathMap[id] = value
        }
        value
    }
    // A value whose string path ends in ".xml" is treated as a vector. Anything else, including a
    // value with no string, takes the bitmap path.
    val isVectorDrawable = loadingTypedValue.string?.endsWith(".xml") ?: false
    return if (isVectorDrawable) {
        val theme = context.theme
        val changingConfigurations = loadingTypedValue.changingConfigurations
        val vectorCache = LocalImageVectorCache.current
        val key = VectorCacheKey(theme, id)
        // Vector entries are cached per theme and id through a WeakReference, so they are reloaded
        // after being collected, or when the theme differs.
        var entry = vectorCache.map[key]?.get()
        if (entry == null) {
            val parser = resources.getXml(id)
            // Skip ahead to the first start tag
            var next = parser.next()
            // Skips leading events up to the first start tag. A document with no start tag throws,
            // and one whose root is not "vector" is rejected.
            while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                next = parser.next()
            }
            if (next != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            if (parser.name != "vector") {
                throw IllegalArgumentException(
                    "Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP"
                )
            }
            entry = loadVectorResourceInner(theme, resources, parser, changingConfigurations)
            vectorCache.map[key] = WeakReference(entry)
        }
        rememberVectorPainter(entry.imageVector)
    } else {
        val theme = context.theme
        // The bitmap is remembered per path, id and theme. A drawable that is not a BitmapDrawable
        // fails the cast, and that failure, like any other load error, is rethrown as
        // ResourceResolutionException naming the path.
        val image = remember(loadingTypedValue.string, id, theme) {
            try {
                val drawable = resources.getDrawable(id, null)
                (drawable as BitmapDrawable).bitmap.asImageBitmap()
            } catch (e: Exception) {
                throw ResourceResolutionException(
                    "Error attempting to load resource: ${loadingTypedValue.string}", e
                )
            }
        }

        BitmapPainter(image)
    }
}
