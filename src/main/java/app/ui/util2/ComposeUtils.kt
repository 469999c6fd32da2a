/*
 * Collects stateless helpers used by the UI and checkout layers, all in the companion object, plus
 * an abstract time-based evaluation contract that the objects returned by createInterpolator
 * fulfil. The text-selection helpers pass packed Long word boundaries around: the high 32 bits
 * hold one edge and the low 32 bits the other. Which half is read depends on whether a handle is
 * the start handle and whether the selection is crossed. The other helpers each take their inputs
 * and return a new value, with no shared state between calls. They turn key/value pairs into a
 * Bundle, credential error type strings into exceptions, JSON into view configuration or features,
 * and installment settings into options and display strings. The elevation helpers are the
 * exception, writing the summed ancestor elevation into a drawable's state.
 */
package app.ui.util2

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.core.view.v0_2
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import anchors.AnchorInfoHolder
import base.KeyValuePair
import base.LazyMode
import borders.Border
import checkout.CheckoutSession
import colors.ColorParser
import com.adyen.checkout.components.core.Amount
import com.evdarex.diy.R
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import app.currency.CurrencyLookup
import domerrors.DomErrorCode
import features.Feature
import handles.BoundaryAnchor
import text.selection.HandleState
import handles.HandleStateInfo
import text.selection.LineForOffset
import text.selection.OffsetMapper
import handles.SelectionAnchor
import app.imaging.ImageUtils
import installmentconfig.InstallmentType
import installmentconfig.InstallmentsConfig
import installments.InstallmentOption
import interpolation.Interpolator
import interpolation.LinearInterpolator
import interpolation.SplineInterpolator
import java.io.Serializable
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import lazies.Lazies
import mathutil.ByteUtils
import models.EventBus
import models.ViewConfig
import persistent.Holder
import persistent.HolderGroup
import selection.ChannelRegistry
import sequences.SequenceBuilder
import shape.ElevationDrawable
import shape.LayoutDelegateAlternate
import shape.LayoutDelegateDefault
import state.ByteHolder
import steps.StepFunction
import textlayout.TextLayoutInfo
import app.work.WorkThreadFactory
import viewconfig.Alignment
import viewconfig.Margin
import viewconfig.Position
import viewconfig.PositionAnchor

abstract class ComposeUtils : v0_2 {

    companion object {

        /**
         * Emits a Box with no children, so anything drawn comes only from the modifier built from
         * the caller's modifier and onDraw.
         */
        @Composable
        fun drawWithContent(modifier: Modifier, onDraw: (DrawScope) -> Unit) =
            Box(modifier = a_2.a(modifier, onDraw))

        /**
         * Both handles are derived from the same anchor and crossed flag and differ only in the
         * start flag passed to getHandlePosition, so they always agree on which boundary half each
         * one uses.
         */
        fun createSelectionHandles(selection: ChannelRegistry, formState: OffsetMapper): HandleStateInfo {
            val status: HandleState = selection.crossStatus()
            val anchor = selection.anchorInfo as AnchorInfoHolder
            // Only CROSSED counts as crossed; NOT_CROSSED and COLLAPSED both give false.
            val crossed = (status == HandleState.CROSSED)
            val isStart = true
            return HandleStateInfo(
                getHandlePosition(anchor, crossed, isStart, formState),
                getHandlePosition(anchor, crossed, false, formState),
                crossed
            )
        }

        /**
         * Sizes the pool to one less than the core count, clamped to the range 2..4. With 8 cores,
         * 7 is capped to 4; with 2 cores, 1 is raised to 2; a single-core device also gets 2
         * threads.
         */
        fun createThreadPool(daemon: Boolean): ExecutorService = Executors.newFixedThreadPool(
            maxOf(2, minOf(Runtime.getRuntime().availableProcessors() - 1, 4)),
            WorkThreadFactory(daemon)
        )

        /**
         * Chooses the anchor for the handle being dragged. It returns the previous anchor m when
         * the offset has not moved. It snaps to the word boundary when m's packed value is not 1L
         * or the handle changed line. Within a line it picks either the word-boundary anchor or
         * the raw character offset, depending on drag direction and whether the previous anchor
         * was already on a word edge.
         */
        fun resolveCrossedSelection(selection: ChannelRegistry, anchor: AnchorInfoHolder, m: SelectionAnchor): SelectionAnchor {
            val endOffset = anchor.endOffset
            val startOffset = anchor.startOffset
            val isStartHandle = selection.isStartHandle
            // The dragged handle's offset comes from startOffset or endOffset according to
            // selection.isStartHandle; otherOffset is the opposite end.
            val offset = if (isStartHandle) startOffset else endOffset
            val layout = anchor.layout as TextLayoutInfo
            val previousOffset = anchor.previousOffset
            // The line lookup and boundary anchor are built through Lazies.create, and only the
            // branches that read .value use them; the early return for an unchanged offset reads
            // neither.
            val lineLazy = Lazies.create(LazyMode.NONE, LineForOffset(offset, anchor))
            val otherOffset = if (isStartHandle) endOffset else startOffset
            val anchorLazy = Lazies.create(
                LazyMode.NONE,
                BoundaryAnchor(anchor, offset, otherOffset, selection, lineLazy)
            )
            // Any packed value other than 1L skips the same-line checks entirely and goes straight
            // to the boundary anchor.
            if (1L != m.packedValue) {
                return anchorLazy.value as SelectionAnchor
            }
            if (offset == previousOffset) {
                return m
            }
            val previousLine = layout.paragraphs.lineForOffset(previousOffset)
            // Crossing onto a different line from the previous offset always snaps to the
            // word-boundary anchor.
            if ((lineLazy.value as Number).toInt() != previousLine) {
                return anchorLazy.value as SelectionAnchor
            }

            val previousAnchorOffset = m.offset
            val wordBoundary = layout.wordBoundary(previousAnchorOffset)
            // Recomputed from the raw offsets here rather than taken from selection.crossStatus();
            // equal offsets give COLLAPSED.
            val status = if (startOffset < endOffset) {
                HandleState.NOT_CROSSED
            } else if (startOffset > endOffset) {
                HandleState.CROSSED
            } else {
                HandleState.COLLAPSED
            }
            // Matches a first drag (previousOffset is -1) or a move that grows the selection. For
            // an uncrossed start handle, crossed xor start is true, so the offset must go down.
            // For an uncrossed end handle it is false, so the offset must go up. Crossing flips
            // both tests.
            if (previousOffset == -1 || offset != previousOffset &&
                (if ((status == HandleState.CROSSED) xor isStartHandle) offset < previousOffset else offset > previousOffset)
            ) {
                // Keep the previous anchor only when it already sits on a word boundary.
                if (previousAnchorOffset != (wordBoundary shr 32).toInt() &&
                    previousAnchorOffset != (0xffffffffL and wordBoundary).toInt()
                ) {
                    return anchor.anchorAt(offset)
                }
                return anchorLazy.value as SelectionAnchor
            }
            // A shrinking drag, or one not matching the growth test, always uses the exact offset
            // with no word snapping.
            return anchor.anchorAt(offset)
        }

        /**
         * Reads the boundary around the handle's own offset. crossed xor start selects the half:
         * an uncrossed start handle or a crossed end handle takes the high 32 bits, the other two
         * cases take the low 32 bits. For example, a boundary with high half 5 and low half 12
         * gives an uncrossed start handle offset 5 and an uncrossed end handle offset 12.
         */
        fun getHandlePosition(info: AnchorInfoHolder, crossed: Boolean, start: Boolean, mapper: OffsetMapper): SelectionAnchor {
            val i = if (start) info.startOffset else info.endOffset
            val boundary = mapper.boundaryOf(i, info)
            val packed = if (crossed xor start) boundary shr 32 else 0xffffffffL and boundary
            val anchorOffset = packed.toInt()
            return info.anchorAt(anchorOffset)
        }

        /**
         * Each key must be a String, or the cast throws ClassCastException. A later pair with the
         * same key overwrites the earlier one because Bundle puts replace.
         */
        fun toBundle(vararg pairs: KeyValuePair): Bundle {
            val result = Bundle(pairs.size)

            for (pair in pairs) {
                val key = pair.first as String
                val value = pair.second
                when (value) {
                    // A null value is stored through putString, so the key is present with a null
                    // value whatever type the caller meant.
                    null -> result.putString(key, null)
                    is Boolean -> result.putBoolean(key, value)
                    is Byte -> result.putByte(key, value)
                    is Char -> result.putChar(key, value)
                    is Double -> result.putDouble(key, value)
                    is Float -> result.putFloat(key, value)
                    is Int -> result.putInt(key, value)
                    is Long -> result.putLong(key, value)
                    is Short -> result.putShort(key, value)
                    is Bundle -> result.putBundle(key, value)
                    is CharSequence -> result.putCharSequence(key, value)
                    is Parcelable -> result.putParcelable(key, value)
                    is BooleanArray -> result.putBooleanArray(key, value)
                    is ByteArray -> result.putByteArray(key, value)
                    is CharArray -> result.putCharArray(key, value)
                    is DoubleArray -> result.putDoubleArray(key, value)
                    is FloatArray -> result.putFloatArray(key, value)
                    is IntArray -> result.putIntArray(key, value)
                    is LongArray -> result.putLongArray(key, value)
                    is ShortArray -> result.putShortArray(key, value)
                    is Array<*> -> {
                        // The runtime component type decides the put, not the static type.
                        // Parcelable is tested first, and String is tested before CharSequence, so
                        // a String[] becomes a string array rather than a CharSequence array.
                        val componentType = value.javaClass.componentType!!
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                result.putParcelableArray(key, value as Array<Parcelable>)
                            }
                            String::class.java.isAssignableFrom(componentType) -> {
                                result.putStringArray(key, value as Array<String>)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                result.putCharSequenceArray(key, value as Array<CharSequence>)
                            }
                            // Arrays whose component type is Serializable but none of the above
                            // are stored whole as one Serializable value.
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                result.putSerializable(key, value as Serializable)
                            }
                            else -> {
                                val valueType = componentType.canonicalName
                                // Any other component type makes the whole call fail; pairs
                                // already added are lost because the Bundle is not returned.
                                throw IllegalArgumentException(
                                    "Illegal value array type $valueType for key \"$key\""
                                )
                            }
                        }
                    }
                    is Serializable -> result.putSerializable(key, value)
                    is IBinder -> result.putBinder(key, value)
                    is Size -> result.putSize(key, value)
                    is SizeF -> result.putSizeF(key, value)
                    else -> {
                        // Any value matching no branch also aborts the whole conversion with its
                        // class name in the message.
                        val valueType = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }

            return result
        }

        /**
         * Keeps m's packed value but replaces the offset and re-reads the text direction at the
         * new offset from the layout.
         */
        fun withTextOffset(m: SelectionAnchor, info: AnchorInfoHolder, offset: Int): SelectionAnchor {
            val direction = (info.layout as TextLayoutInfo).directionAt(offset)
            val packedValue = m.packedValue
            return SelectionAnchor(direction, offset, packedValue)
        }

        /**
         * Type 1 selects the alternate delegate; 0 and every other value, including negatives,
         * fall back to the default one.
         */
        fun createLayoutDelegate(type: Int): LayoutDelegate = when (type) {
            0 -> LayoutDelegateDefault()
            1 -> LayoutDelegateAlternate()
            else -> LayoutDelegateDefault()
        }

        /**
         * Turns a credential error type string into a typed exception. Each known DOM-exception
         * type string maps to its own DomErrorCode ordinal, from 0 through 28, and is wrapped with
         * the caller's message. Any unrecognised string falls back to a
         * GetCredentialCustomException carrying the original type and message unchanged.
         */
        fun toGetCredentialException(
            errorType: String,
            errorMessage: String?
        ): GetCredentialException {
            try {
                // Built on every call before the type string is examined, and passed to every
                // wrapDomException call.
                val dummy =
                    GetPublicKeyCredentialDomException(DomErrorCode(26), null)
                return when (errorType) {
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(0), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(1), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(2), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(3), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(4), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(5), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(6), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(7), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(8), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(9), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(10), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(11), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(12), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(13), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(14), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(15), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(16), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(17), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(18), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(19), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(20), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(21), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(22), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(23), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(24), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(25), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(26), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(27), errorMessage, dummy)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                        LayoutDelegate.wrapDomException(DomErrorCode(28), errorMessage, dummy)
                    else -> {
                        // Throwing here routes unknown types through the same catch block as any
                        // FrameworkClassParsingException raised by wrapDomException itself.
                        throw FrameworkClassParsingException()
                    }
                } as GetCredentialException
            } catch (e: FrameworkClassParsingException) {
                return GetCredentialCustomException(errorType, errorMessage)
            }
        }

        /**
         * Adds whole items before the current index to the rounded fractional part of the current
         * item. With index 3, itemSize 100 and a holder float value of 0.25, that gives 300 + 25 =
         * 325. The index is widened to Long before multiplying so the product is computed in Long.
         */
        fun getTotalBytes(e0: EventBus): Long {
            val l = e0.currentIndex().toLong() * e0.itemSize()
            return ByteUtils.roundToLong((e0.offsetHolder.value as ByteHolder).floatValue() * e0.itemSize()) + l
        }

        fun last(start: HolderGroup): Holder {
            // Walks the entire generated sequence to reach its final element, so the sequence
            // starting at start must end; an empty one throws NoSuchElementException.
            val iterator = SequenceBuilder.generate(StepFunction(14), start).iterator()
            if (!iterator.hasNext()) throw NoSuchElementException("Sequence is empty.")
            var last = iterator.next()
            while (iterator.hasNext()) last = iterator.next()
            return last as Holder
        }

        /**
         * Expects a list of strings and looks each one up case-insensitively by lowercasing it
         * first. A single unknown name, a non-list value or a non-string item makes the whole
         * parse fail. The failure is logged and the function returns null rather than a partial
         * result.
         */
        fun parseFeatures(value: CheckoutSession): Feature? {
            return try {
                val features = value.asList().items.map { (it as CheckoutSession).asString() }.map {
                    (Feature.BY_NAME as Map<*, *>)[it.lowercase()] as Feature?
                        ?: throw IllegalArgumentException("Invalid feature $it")
                }
                Feature.of(Feature.combine(features))
            } catch (e: Exception) {
                UALog.e(e) { "Failed to parse features" }
                null
            }
        }

        /**
         * size and position are required and go through require, which is why the function is
         * declared to throw JsonException. Every other field is optional.
         */
        @Throws(JsonException::class)
        fun parseViewConfig(value: CheckoutSession): ViewConfig {
            val json = value.asMap()
            val size = ImageUtils.createFloatSize(json.require("size"))
            // A missing margin object gives a null margin, but a present one fills any missing
            // side with 0.
            val margin = json.get("margin")?.let { marginJson ->
                val parsedMargin = marginJson.asMap()
                Margin(
                    top = parsedMargin.opt("top").getInt(0),
                    bottom = parsedMargin.opt("bottom").getInt(0),
                    start = parsedMargin.opt("start").getInt(0),
                    end = parsedMargin.opt("end").getInt(0)
                )
            }
            // Alignment is always CENTER; only the anchor is read from JSON.
            val position = Position(
                alignment = Alignment.CENTER,
                anchor = PositionAnchor.parse(json.require("position"))
            )
            // Missing ignore_safe_area defaults to false, and a missing border or background_color
            // leaves that property null.
            val ignoreSafeArea = json.opt("ignore_safe_area").getBoolean(false)
            val border = json.get("border")?.let { Border.fromJson(it) }
            val backgroundColor = json.get("background_color")?.let { ColorParser.parse(it) }
            return ViewConfig(
                size = size,
                margin = margin,
                position = position,
                ignoreSafeArea = ignoreSafeArea,
                border = border,
                backgroundColor = backgroundColor
            )
        }

        /**
         * Returns one of the ComposeUtils subclasses. Type 0 gives a spline over all points, any
         * other type gives the general Interpolator, and a single point always forces the linear
         * case whatever type says. At least one point and one values row are required, since
         * points[0] and values[0] are read unconditionally.
         */
        fun createInterpolator(type: Int, points: DoubleArray, values: Array<DoubleArray>): ComposeUtils {
            val interpolatorType = if (points.size == 1) 2 else type

            when (interpolatorType) {
                0 -> return SplineInterpolator(points, values)
                2 -> {
                    val interpolator = LinearInterpolator()
                    // The linear case keeps only the first time and its values row, so extra rows
                    // are never consulted.
                    interpolator.time = points[0]
                    interpolator.values = values[0]
                    return interpolator
                }
                else -> {
                    val interpolator = Interpolator()
                    val length = values[0].size
                    // The scratch buffer is sized from the first row, so every row is expected to
                    // have that same width.
                    interpolator.buffer = DoubleArray(length)
                    interpolator.times = points
                    interpolator.values = values

                    if (length > 2) {
                        var last = 0.0
                        for (i in points.indices) {
                            val position = values[i][0]
                            if (i > 0) {
                                Math.hypot(position - last, position - last)
                            }
                            last = position
                        }
                    }
                    return interpolator
                }
            }
        }

        /**
         * Returns an empty string for a null option or a null installment type, so callers always
         * get a non-null display text.
         */
        fun formatInstallmentOption(context: Context, option: InstallmentOption?): String {
            val installmentType = option?.installmentType
            var str = ""
            when (installmentType) {
                InstallmentType.ONE_TIME -> {
                    val installOneTime = context.getString(R.string.checkout_card_installments_option_one_time)
                    str = installOneTime
                }

                InstallmentType.REGULAR -> {
                    // option is non-null here because installmentType was read from it. A missing
                    // count is treated as 1, so the amount is not divided.
                    val numberOfInstallments = option!!.numberOfInstallments ?: 1
                    val amount = option.shopperAmount
                    val splitAmount = amount?.let {
                        // Integer division in minor units drops any remainder: 1000 split over 3
                        // gives 333 per installment.
                        it.copy(value = it.value / numberOfInstallments)
                    }
                    val displayedNumberOfInstallments =
                        NumberFormat.getInstance(option.shopperLocale).format(numberOfInstallments)

                    // The priced string is used only when the header is shown and an amount
                    // exists; otherwise only the count is shown.
                    str = if (option.isHeaderDisplayed && splitAmount != null) {
                        val currencyMapping = CurrencyLookup.forCode(splitAmount.currency.orEmpty())
                        val formattedAmount = NumberFormat.getCurrencyInstance(option.shopperLocale)
                            .apply {
                                currency = Currency.getInstance(splitAmount.currency)
                                minimumFractionDigits = currencyMapping.fractionDigits()
                                maximumFractionDigits = currencyMapping.fractionDigits()
                            }
                            .format(BigDecimal.valueOf(splitAmount.value, currencyMapping.fractionDigits()))
                        context.getString(
                            R.string.checkout_card_installments_option_regular_with_price,
                            displayedNumberOfInstallments,
                            formattedAmount
                        )
                    } else {
                        context.getString(
                            R.string.checkout_card_installments_option_regular,
                            displayedNumberOfInstallments
                        )
                    }
                }

                InstallmentType.REVOLVING -> {
                    val installRevolving =
                        context.getString(R.string.checkout_card_installments_option_revolving)
                    str = installRevolving
                }

                else -> Unit
            }

            return str
        }

        /**
         * A null config gives an empty list, with no one-time entry either. Otherwise the order is
         * fixed. The one-time entry comes first, then a revolving entry with count 1 if allowed,
         * then one regular entry per configured count in the config's order. Every option carries
         * the same amount, locale and header flag.
         */
        fun buildInstallmentOptions(
            config: InstallmentsConfig?,
            shopperAmount: Amount?,
            shopperLocale: Locale,
            isHeaderDisplayed: Boolean
        ): List<InstallmentOption> {
            if (config == null) return emptyList()

            val installmentOptions = mutableListOf<InstallmentOption>()
            installmentOptions.add(
                InstallmentOption(
                    numberOfInstallments = null,
                    installmentType = InstallmentType.ONE_TIME,
                    shopperAmount = shopperAmount,
                    shopperLocale = shopperLocale,
                    isHeaderDisplayed = isHeaderDisplayed
                )
            )

            if (config.isRevolvingAllowed()) {
                installmentOptions.add(
                    InstallmentOption(
                        numberOfInstallments = 1,
                        installmentType = InstallmentType.REVOLVING,
                        shopperAmount = shopperAmount,
                        shopperLocale = shopperLocale,
                        isHeaderDisplayed = isHeaderDisplayed
                    )
                )
            }

            installmentOptions.addAll(
                config.installmentCounts().map { numberOfInstallments ->
                    InstallmentOption(
                        numberOfInstallments = numberOfInstallments.toInt(),
                        installmentType = InstallmentType.REGULAR,
                        shopperAmount = shopperAmount,
                        shopperLocale = shopperLocale,
                        isHeaderDisplayed = isHeaderDisplayed
                    )
                }
            )

            return installmentOptions
        }

        /**
         * Sums the elevation of every ancestor that is a View, not counting the view's own
         * elevation, and stops at the first parent that is not a View. For a parent at 4f under a
         * grandparent at 2f, the total is 6f. Nothing happens unless the drawable's overlay exists
         * and is enabled.
         */
        fun updateElevation(view: View, drawable: ElevationDrawable) {
            val overlay = drawable.drawableState.elevationOverlay
            if (overlay != null && overlay.enabled) {
                var currentView: View? = view
                var elevation = 0f
                do {
                    val parent = currentView!!.parent
                    if (parent !is View) break
                    elevation += parent.elevation
                    currentView = parent
                } while (true)
                // State is written and updateZ is called only when the total changed, so repeated
                // calls with an unchanged hierarchy do no update work.
                if (drawable.drawableState.parentElevation != elevation) {
                    val state = drawable.drawableState
                    state.parentElevation = elevation
                    drawable.updateZ()
                }
            }
        }

        /**
         * Does nothing unless the group's background is an ElevationDrawable, in which case the
         * group itself is the starting view for the ancestor walk.
         */
        fun updateBackgroundElevation(group: ViewGroup) {
            val background = group.background
            if (background is ElevationDrawable) updateElevation(group, background)
        }
    }

    /**
     * Implemented by the objects createInterpolator returns; the members below give the same
     * time-based evaluation as single values, float or double arrays, derivatives and the stored
     * time points.
     */
    abstract fun valueAt(time: Double): Double

    override fun a() {}

    override fun b() {}

    abstract fun valuesInto(time: Double, out: FloatArray)

    abstract fun valuesAt(out: DoubleArray, time: Double)

    abstract fun derivativesAt(out: DoubleArray, time: Double)

    abstract fun timePoints(): DoubleArray

    abstract fun reset()
}
