/*
 * Collects unrelated helpers: Compose buttons, save rows and a context menu, integer and float bit
 * packing, routing of named event parameters, bitmap and EXIF orientation handling, a daily time
 * window, checkout parameter resolution and a circular reveal animation. The composables nest:
 * ColorWeightedRow places ClickableContainer, which draws SaveCtaContent, beside WeightedBox, and
 * ConfigurableContent always hosts BoundContent, which shows the popup only while the shared
 * MenuState is open. Parameter routing reads the shared
 * ParameterCollector.parameterClassifications through getParameterType before writing to a Bundle,
 * a collector or both. For photos, readExifOrientation supplies the value that rotateBitmapByExif
 * expects, and the results can then pass through scaleToScreenWidth and cropToSquare.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.webkit.WebView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.DiagnosticComposeException
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import b4.t_2
import com.google.android.gms.internal.measurement.d5_2
import com.evdarex.diy.R
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.koin.compose.koinInject
import app.checkout.CheckoutSettings
import app.checkout.params.AnalyticsParams
import app.checkout.params.CheckoutOverrides
import app.checkout.params.ComponentParams
import app.checkout.params.ResolvedParams
import app.colors.showColorLabel
import app.colors.ComposableLambdaHolder
import app.colors.NamedItem
import app.colors.SampleButtonLabel
import app.events.ParameterCollector
import app.events.ParameterKind
import app.events.ParameterType
import androidx.exifinterface.media.ExifInterface
import app.flags.Flag
import app.flags.Flags
import app.holder.TaggedHolder
import app.keys.PrivateKeyHolder
import timber.log.Timber
import androidx.compose.foundation.contextmenu.ContextMenuPopup as MenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider as MenuPositionProvider
import androidx.compose.foundation.contextmenu.ContextMenuState as MenuState
import androidx.compose.foundation.contextmenu.ContextMenuState.Status.Open as OpenMenuStatus
import androidx.compose.foundation.contextmenu.contextMenuGestures
import app.popup.MenuBuilder
import com.google.android.material.circularreveal.CircularRevealWidget.CircularRevealEvaluator as RevealEvaluator
import com.google.android.material.circularreveal.CircularRevealWidget.CircularRevealProperty as RevealProperty
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo as RevealState
import com.google.android.material.circularreveal.CircularRevealWidget as RevealView
import app.modes.TimeSlot as DateRange
import app.modes.TimeRange as TimeWindow
import app.submit.SubmitInProgress
import app.submit.SubmitViewModel
import app.theme.AppTypography
import app.ui.buttons.SubmitButton
import androidx.compose.material3.Button as MaterialButton
import androidx.compose.material3.ButtonDefaults as MaterialButtonDefaults
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.Text as MaterialText

// LabeledText — submit button that shows its in-progress state from the injected view model
@Composable
fun LabeledText(modifier: Modifier = Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) {
    val viewModel = koinInject<SubmitViewModel>()
    val state by viewModel.state.collectAsState()
    // The click is swallowed when enabled is false, while the in-progress flag comes only from the
    // view model's state flow, so the button shows progress whenever any submit is running.
    SubmitButton(modifier, text, state == SubmitInProgress, onClick = { if (enabled) onClick() })
}

// WeightedBox — full-width button in the given colour, without content padding
@Composable
fun WeightedBox(modifier: Modifier, buttonColor: Color, onClick: () -> Unit) {
    Box(modifier = modifier) {
        MaterialButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8),
            colors = MaterialButtonDefaults.buttonColors(
                containerColor = buttonColor,
                disabledContainerColor = buttonColor
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            SampleButtonLabel(buttonColor)
        }
    }
}

// ConfigurableContent — box around the content that opens the menu on its gesture while enabled
@Composable
fun ConfigurableContent(
    state: MenuState,
    onDismiss: () -> Unit,
    menuContent: MenuBuilder,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onOpen: () -> Unit,
    content: @Composable () -> Unit
) {
    // When disabled, no gesture modifier is added, but BoundContent below still renders, so a menu
    // that is already open stays visible.
    val gestureModifier = if (enabled) {
        // Keyed on state and onOpen, so the lambda is rebuilt when either changes; otherwise a
        // stale state or callback would be captured.
        val onOpenGesture = remember(state, onOpen) {
            { position: Offset ->
                onOpen()
                // onOpen runs before the status switches to Open, so a caller can prepare the menu
                // before BoundContent composes it.
                state.status = OpenMenuStatus(position)
            }
        }
        modifier.contextMenuGestures(onOpenGesture)
    } else {
        modifier
    }
    Box(modifier = gestureModifier, propagateMinConstraints = true) {
        content()
        BoundContent(state, onDismiss, menuContent = menuContent)
    }
}

// BoundContent — shows the menu popup at the open position; nothing while the menu is closed
@Composable
fun BoundContent(state: MenuState, onDismiss: () -> Unit, modifier: Modifier = Modifier, menuContent: MenuBuilder) {
    val value = state.status
    if (value !is OpenMenuStatus) return
    // The position provider is rebuilt only when a new Open status object arrives, i.e. each time
    // the menu opens at a new offset; the offset is rounded to whole pixels.
    val positionProvider = remember(value) { MenuPositionProvider(value.offset.round()) }
    MenuPopup(positionProvider, onDismiss, modifier, menuContent)
}

// TextWithBadge — centred row with an optional icon and upper-cased text, drawn in black on white and in white otherwise
@Composable
fun TextWithBadge(text: String, backgroundColor: Color, icon: Int?) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Only an exact Color.White background gets black content; any near-white colour still
        // gets white text and icon.
        val contentColor = if (backgroundColor == Color.White) Color.Black else Color.White
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                MaterialIcon(painterResource(icon), text, Modifier.padding(end = 8.dp), contentColor)
            }
            MaterialText(
                text = text.uppercase(Locale.ROOT),
                style = AppTypography.styles.label.copy(
                    color = contentColor,
                    fontSize = 16.sp,
                    fontWeight = t_2.C0.weight,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp
                )
            )
        }
    }
}

// normalizeFloatBits — reads each packed 32-bit half as an int and stores it as raw float bits
fun normalizeFloatBits(t: Long): Long {
    // Each half is converted numerically, not reinterpreted: a high half of 2 becomes 2.0f, and
    // the bits of 2.0f are stored.
    val hi = (t shr 32).toInt().toFloat().toRawBits()
    // The mask in the return strips the sign extension that toLong applies when the float bits
    // have their top bit set, as for negative values.
    val lo = (t and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong()
    return (hi.toLong() shl 32) or (lo and 0xFFFFFFFFL)
}

// decodeZigZag / decodeZigZagLong — zigzag decoding of signed integers
fun decodeZigZag(n: Int): Int  = (n ushr 1) xor -(n and 1)
/**
 * Example: 3 gives 1 xor -1 = -2, and 4 gives 2 xor 0 = 2; ushr keeps the sign bit from spreading
 * during the shift.
 */
fun decodeZigZagLong(n: Long): Long = (n ushr 1) xor -(n and 1L)

// packIntPair — packs two ints into one Long, the first in the high half
fun packIntPair(high: Int, low: Int): Long =
    ((high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL))

// attachDiagnostics — adds a DiagnosticComposeException as a suppressed exception unless one is already attached;
// returns whether the collected trace was non-empty
fun attachDiagnostics(e: Throwable, block: () -> List<ComposeStackTraceFrame>): Boolean {
    // Returns false without calling block when a diagnostic is already suppressed, so repeated
    // handling of the same exception adds it once.
    if (e.suppressedExceptions.any { it is DiagnosticComposeException }) return false

    var attached = false
    val diagnostic: Throwable? = try {
        val trace = block()
        // An empty trace attaches nothing and returns false; only a non-empty trace yields true.
        attached = trace.isNotEmpty()
        if (attached) DiagnosticComposeException(trace) else null
    } catch (t: Throwable) {
        t
    }

    diagnostic?.let {
        e.addSuppressed(it)
    }
    return attached
}

// SaveCtaContent — colour label followed by the upper-cased save / saved CTA text
@Composable
fun SaveCtaContent(isSaved: Boolean, textColor: Color, color: NamedItem, modifier: Modifier, spacing: Dp) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            showColorLabel(textColor, color)
            // The label tells the saved state, derived upstream from the container being disabled.
            val text = if (isSaved) {
                stringResource(R.string.saved_cta_label)
            } else {
                stringResource(R.string.save_cta_label)
            }
            MaterialText(
                text = text.uppercase(Locale.ROOT),
                style = AppTypography.styles.label.copy(
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = t_2.C0.weight,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp
                )
            )
        }
    }
}

// ColorWeightedRow — save container and, when requested, the sample button, sharing the row width equally
@Composable
fun ColorWeightedRow(
    accentColor: Color,
    color: NamedItem,
    isWeighted: Boolean,
    onSampleButtonClick: () -> Unit,
    onSaveClick: (NamedItem) -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The save container is enabled only when no sample button is shown; with isWeighted true
        // it is not clickable and shows the saved label, and each shown child takes weight 1f, so
        // two children split the width equally.
        ClickableContainer(Modifier.weight(1f), accentColor, color, !isWeighted, onSaveClick)
        if (isWeighted) {
            WeightedBox(Modifier.weight(1f), accentColor, onSampleButtonClick)
        }
    }
}

/**
 * Wraps SaveCtaContent in ComposableLambdaHolder.show for the given item; the clickable modifier
 * is attached to the content, and a disabled container displays the saved text.
 */
@Composable
fun ClickableContainer(modifier: Modifier, accentColor: Color, color: NamedItem, enabled: Boolean, onSaveClick: (NamedItem) -> Unit) {
    ComposableLambdaHolder.show(color) {
        SaveCtaContent(
            isSaved = !enabled,
            textColor = accentColor,
            color = color,
            modifier = modifier.clickable(enabled = enabled) { onSaveClick(color) },
            spacing = 8.dp
        )
    }
}

// addParameter — adds a named parameter value to the data bundle or operational collector
fun addParameter(typeOfParameter: ParameterType, key: String, value: String, bundle: Bundle, collector: ParameterCollector) {
    // A CustomAndOperationalData name is written to both targets, so a later getParameterValue
    // finds it in the collector first.
    when (getParameterType(typeOfParameter, key)) {
        ParameterKind.CustomData -> {
            bundle.putCharSequence(key, value)
        }
        ParameterKind.OperationalData -> {
            collector.addParameter(typeOfParameter, key, value)
        }
        ParameterKind.CustomAndOperationalData -> {
            collector.addParameter(typeOfParameter, key, value)
            bundle.putCharSequence(key, value)
        }
        else -> {}
    }
}

// collectParameter — version that creates the bundle/collector when missing and returns both
fun collectParameter(
    typeOfParameter: ParameterType,
    key: String,
    value: String?,
    c: Bundle?,
    c1: ParameterCollector?
): Pair<Bundle?, ParameterCollector?> {
    // The targets are created only on demand, so a parameter of one kind leaves the other target
    // null in the returned pair; a null value is still passed through to both.
    var bundle = c
    var collector = c1
    when (getParameterType(typeOfParameter, key)) {
        ParameterKind.CustomData -> {
            if (bundle == null) bundle = Bundle()
            bundle.putCharSequence(key, value)
        }
        ParameterKind.OperationalData -> {
            if (collector == null) collector = ParameterCollector()
            collector.addParameter(typeOfParameter, key, value)
        }
        ParameterKind.CustomAndOperationalData -> {
            if (collector == null) collector = ParameterCollector()
            if (bundle == null) bundle = Bundle()
            collector.addParameter(typeOfParameter, key, value)
            bundle.putCharSequence(key, value)
        }
        else -> {}
    }
    return Pair(bundle, collector)
}

// getParameterValue — value from the operational collector, else from the bundle
fun getParameterValue(typeOfParameter: ParameterType, key: String, bundle: Bundle?, collector: ParameterCollector?): Any? {
    // A collector entry wins; a missing type map, a missing key or a null stored value falls back
    // to the bundle, which yields null when absent.
    val opParams = if (collector?.operationalParameters?.containsKey(typeOfParameter) == true) collector.operationalParameters[typeOfParameter] else null
    return collector?.takeIf { opParams != null }?.let { opParams?.get(key) }
        ?: bundle?.getCharSequence(key)
}

// getParameterType — classifies a parameter name as OperationalData, CustomAndOperationalData or CustomData
fun getParameterType(typeOfParameter: ParameterType, parameter: String): ParameterKind {
    val operationalParamNames: Set<String>? = ParameterCollector.parameterClassifications[typeOfParameter]?.first as Set<String>?
    val customAndOperationalParamNames: Set<String>? = ParameterCollector.parameterClassifications[typeOfParameter]?.second as Set<String>?

    return when {
        // Operational names are checked first, so a name in both sets counts as OperationalData; a
        // type without classifications makes every name CustomData.
        operationalParamNames?.contains(parameter) == true -> ParameterKind.OperationalData
        customAndOperationalParamNames?.contains(parameter) == true -> ParameterKind.CustomAndOperationalData
        else -> ParameterKind.CustomData
    }
}

// getWebViewProviderFactory — creates the WebView support library provider factory through reflection
@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
fun getWebViewProviderFactory(): InvocationHandler {
    // The class is loaded without initialization through the WebView class loader, and the static
    // factory method is invoked with a null receiver; any lookup or invocation failure surfaces as
    // one of the declared exceptions, and a result that is not an InvocationHandler fails the
    // cast.
    val obj = Class.forName(
        "org.chromium.support_lib_glue.SupportLibReflectionUtil",
        false,
        WebView.getWebViewClassLoader()
    ).getDeclaredMethod("createWebViewProviderFactory").invoke(null)
    return obj as InvocationHandler
}

// getPublicKeyBytes — serialized key bytes; private keys are rejected, null when serialization fails
fun getPublicKeyBytes(key: PrivateKeyHolder): ByteArray? {
    // This check is outside the try, so the IllegalArgumentException reaches the caller while
    // other failures become null.
    if (key.isPrivate) throw IllegalArgumentException("private key found")
    return try {
        d5_2.g(key).o()
    } catch (e: Exception) {
        null
    }
}

// rotateBitmap — rotates a bitmap by the given number of degrees
fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    // The matrix is applied over the full source area with filtering, so for 90 and 270 degrees
    // the result has width and height swapped.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

// rotateBitmapByExif — rotates a Bitmap using the EXIF orientation value
fun rotateBitmapByExif(bitmap: Bitmap, orientation: Int): Bitmap {
    // Values 6, 3 and 8 are the EXIF orientations for 90, 180 and 270 degree rotation; the
    // mirrored orientations and normal 1 return the bitmap unchanged.
    return when (orientation) {
        6 -> rotateBitmap(bitmap, 90.0f)
        3 -> rotateBitmap(bitmap, 180.0f)
        8 -> rotateBitmap(bitmap, 270.0f)
        else -> bitmap
    }
}

// scaleToScreenWidth — scales a bitmap to fit the screen width if it is wider
fun scaleToScreenWidth(bitmap: Bitmap): Bitmap {
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    // Only downscales. Example: a 2160x1440 bitmap on a 1080-pixel-wide screen gives ratio 0.667
    // and a 1080x720 result, keeping the aspect ratio.
    return if (bitmap.width > screenWidth) {
        val ratio = bitmap.height.toFloat() / bitmap.width
        val newHeight = (ratio * screenWidth).roundToInt()
        Bitmap.createScaledBitmap(bitmap, screenWidth, newHeight, true)
    } else {
        bitmap
    }
}

// cropToSquare — crops a portrait bitmap to a vertically centred area three quarters as high as it is wide
fun cropToSquare(bitmap: Bitmap): Bitmap {
    // Example: 1000x2000 gives targetHeight 750 and y = (2000 - 750) / 2 = 625; landscape and
    // square bitmaps are returned unchanged.
    return if (bitmap.height > bitmap.width) {
        val targetHeight = (bitmap.width * 0.75f).toInt()
        val y = (bitmap.height - targetHeight) / 2
        Bitmap.createBitmap(bitmap, 0, y, bitmap.width, targetHeight)
    } else {
        bitmap
    }
}

// computeDayRange — start and end of the time window on the offset day; an end before the start falls on the next day
fun computeDayRange(c: TaggedHolder, date: Date, timeWindow: TimeWindow, dayOffset: Int): DateRange {
    val startSeconds = timeWindow.startHour * 3600 + timeWindow.startMinute * 60
    val endSeconds = timeWindow.endHour * 3600 + timeWindow.endMinute * 60
    // Example: 22:00 to 06:00 gives 79200 > 21600, so the end moves to the next day; equal start
    // and end stay on the same day, giving a zero-length range.
    val endDayOffset = if (startSeconds > endSeconds) dayOffset + 1 else dayOffset
    val todayStart = c.addDays(dayOffset, date).time
    val start = c.dateAtTime(todayStart, timeWindow.startHour, timeWindow.startMinute).time
    val dayLabel = c.addDays(endDayOffset, date).time
    val end = c.dateAtTime(dayLabel, timeWindow.endHour, timeWindow.endMinute).time
    return DateRange(start, end)
}

fun hasFlag(flags: Flags): Boolean {
    return flags.has(Flag.PRIMARY)
}

/**
 * Both flags go to a single has call; whether one or both must be set is decided by Flags.has.
 */
fun hasEitherFlag(flags: Flags): Boolean {
    return flags.has(Flag.PRIMARY, Flag.SECONDARY)
}

// buildPaymentConfig — component parameters from the checkout settings, preferring the overrides where set
fun buildPaymentConfig(checkoutConfiguration: CheckoutSettings, locale: Locale?, overrides: CheckoutOverrides?): ResolvedParams {
    val clientKey = checkoutConfiguration.clientKey
    // Unlike the other fields, the settings locale wins over the override, and the locale argument
    // is used only when both are null.
    val shopperLocale = checkoutConfiguration.shopperLocale ?: overrides?.shopperLocale ?: locale
    val environment = overrides?.environment ?: checkoutConfiguration.environment
    val resolvedClientKey = overrides?.clientKey ?: clientKey
    val analytics = checkoutConfiguration.analytics
    // Analytics is built from the settings' own client key, while the component parameters use the
    // override key when present.
    val analyticsParams = AnalyticsParams(analytics, clientKey)
    val amount = overrides?.amount ?: checkoutConfiguration.amount
    val adyenConfig = ComponentParams(shopperLocale, environment, resolvedClientKey, analyticsParams, amount)
    return ResolvedParams(adyenConfig, overrides)
}

// isNotANumber — checks if a float is NaN
fun isNotANumber(f: Float): Boolean {
    // Float.compareTo uses a total order in which NaN equals itself, unlike ==, which is false for
    // NaN.
    return f.compareTo(Float.NaN) == 0
}

/**
 * Builds an AnimatorSet that plays two animations together from the same centre to endRadius: a
 * property animator on the reveal widget's reveal state and the platform circular reveal on the
 * same view. The start radius comes from the widget's current revealInfo, which must be non-null
 * or an IllegalStateException is thrown; the view must also be a View for the cast to succeed.
 */
fun createRevealAnimator(view: RevealView, centerX: Float, centerY: Float, endRadius: Float): AnimatorSet {
    val trigReveal = ObjectAnimator.ofObject(
        view,
        RevealProperty.CIRCULAR_REVEAL,
        RevealEvaluator.CIRCULAR_REVEAL,
        RevealState(centerX, centerY, endRadius)
    )
    val ri = view.revealInfo
        ?: throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
    val circularReveal: Animator = ViewAnimationUtils.createCircularReveal(view as View, centerX.toInt(), centerY.toInt(), ri.radius, endRadius)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(trigReveal, *arrayOf(circularReveal))
    return animatorSet
}

// readExifOrientation — reads the EXIF orientation tag from an image URI, 1 when it cannot be read
fun readExifOrientation(resolver: ContentResolver, imageUri: Uri): Int {
    var inputStream: InputStream? = null
    try {
        // A failure to open is logged and leaves the stream null, so the method falls through to
        // returning 1.
        inputStream = resolver.openInputStream(imageUri)
    } catch (e: Exception) {
        val logger = Timber.Forest
        // tag applies to the next log call only, so it is set right before each error.
        logger.tag("PhotoPicker")
        logger.e(e, "Unable to open input stream from: $imageUri")
    }
    if (inputStream != null) {
        try {
            // 1 is the EXIF normal orientation, used when the tag is absent; the finally block
            // closes the stream even on this early return.
            return ExifInterface(inputStream).getAttributeInt("Orientation", 1)
        } catch (e: Exception) {
            val logger = Timber.Forest
            logger.tag("PhotoPicker")
            logger.e(e, "Error reading EXIF data from URI: $imageUri")
        } finally {
            inputStream.close()
        }
    }
    return 1
}
