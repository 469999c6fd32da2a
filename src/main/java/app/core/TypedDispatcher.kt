/*
 * Groups several unrelated converters and callbacks behind one class, where the `kind` value picks
 * which model type `toJson` and `fromJson` handle and which setting `getConfigValue` reads. The
 * other members ignore `kind`. `encodeBarcode` hands each barcode format to a separate encoder
 * created for that call. `convertImageToBitmap` turns a captured postview image into an upright
 * `Bitmap`. The companion object holds preset instances for each setting kind and two static
 * helpers: a binary search over a newline-separated rule list, and a builder for a
 * `GradientBrush`.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ImageReader
import android.net.Uri
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProcessingUtil
import encoders.CodabarEncoder
import encoders.Code128Encoder
import encoders.Result
import photo.PhotoSelectionViewModel
import app.imaging.ImageUtils
import app.bridge.TaggedHolder
import app.dispatch3.PostviewImageRequest
import app.flags.FlagSource
import app.flags.FlagValueProvider
import app.holder3.ColorVisualizerState
import app.measurement.ConfigRegistry
import app.measurement.PaymentMethodConverter
import app.measurement.ScopedEvent
import app.support.ImageProxy
import app.support.ImageReaderWrapper
import app.support.util.AppHelpers
import app.support.util.AppHelpers2
import app.support.util.JsonListHelper
import app.util.GalleryPrefetcher
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.Installments
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.action.WeChatPaySdkData
import com.adyen.checkout.components.core.internal.data.model.AnalyticsSetupRequest
import com.adyen.checkout.core.exception.ModelSerializationException
import com.adyen.checkout.sessions.core.internal.data.model.SessionCancelOrderRequest
import com.facebook.FacebookException
import com.google.android.gms.internal.measurement.a7
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.h4_2
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.o_2
import versioning.VersionCompareResult
import versioning.VersionComparePolicy
import versioning.VersionSource
import serialization.ModelSerializer
import serialization.SerializableModel
import events.EventDispatcher
import notifications.EventFilter
import notifications.EventType
import profile.Profile
import profile.ProfileInfo
import social.ProfileCallback
import social.ResultCallback
import factory.ObjectFactory
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import org.json.JSONException
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.EnumMap
import barcode.BarcodeFormat
import barcode.BarcodeWriter
import matrix.BitMatrix
import graphics.GradientBrush

/**
 * One class serves many interfaces, so the constructor's `kind` is the only per-instance state; it
 * must match the model type or setting the caller expects, or the casts below fail.
 */
class TypedDispatcher(
    @JvmField val kind: Int
) : androidx.customview.widget.d_2, ObjectFactory, FlagValueProvider, FlagSource, VersionComparePolicy,
    ModelSerializer, ProfileCallback, PhotoSelectionViewModel, EventFilter, ResultCallback, BarcodeWriter,
    PaymentMethodConverter
{
    // Chooses the model type from `kind`: 7 is a session cancel-order request, 15 is installments,
    // 17 is WeChat Pay SDK data, and any other value is treated as an analytics setup request.
    // Pass a model of a different type and the cast throws `ClassCastException`.
    override fun toJson(model: SerializableModel): JSONObject {
        when (kind) {
            7 -> {
                val request = model as SessionCancelOrderRequest
                val json = JSONObject()
                try {
                    // org.json `putOpt` skips null values, so absent optional fields are left out
                    // of the output instead of being written as JSON null.
                    json.putOpt("sessionData", request.sessionData)
                    json.putOpt(
                        "order",
                        AppHelpers2.serializeOrNull<Any>(request.order, OrderRequest.SERIALIZER)
                    )
                    return json
                } catch (e: JSONException) {
                    // Any `JSONException` is rethrown as `ModelSerializationException` tagged with
                    // the model class, so callers can tell which type failed.
                    throw ModelSerializationException(SessionCancelOrderRequest::class.java, e)
                }
            }
            15 -> {
                val installments = model as Installments
                val json = JSONObject()
                try {
                    json.putOpt("plan", installments.plan)
                    json.putOpt("value", installments.value)
                    return json
                } catch (e: JSONException) {
                    throw ModelSerializationException(Installments::class.java, e)
                }
            }
            17 -> {
                val data = model as WeChatPaySdkData
                try {
                    val json = JSONObject()
                    json.putOpt("appid", data.appid)
                    json.putOpt("noncestr", data.noncestr)
                    json.putOpt("packageValue", data.packageValue)
                    json.putOpt("partnerid", data.partnerid)
                    json.putOpt("prepayid", data.prepayid)
                    json.putOpt("sign", data.sign)
                    json.putOpt("timestamp", data.timestamp)
                    return json
                } catch (e: JSONException) {
                    throw ModelSerializationException(WeChatPaySdkData::class.java, e)
                }
            }
            else -> {
                val request = model as AnalyticsSetupRequest
                try {
                    val json = JSONObject()
                    json.putOpt("version", request.version)
                    json.putOpt("channel", request.channel)
                    json.putOpt("platform", request.platform)
                    json.putOpt("locale", request.locale)
                    json.putOpt("component", request.component)
                    json.putOpt("flavor", request.flavor)
                    json.putOpt("level", request.level)
                    json.putOpt("deviceBrand", request.deviceBrand)
                    json.putOpt("deviceModel", request.deviceModel)
                    json.putOpt("referrer", request.referrer)
                    json.putOpt("systemVersion", request.systemVersion)
                    json.putOpt("containerWidth", request.containerWidth)
                    json.putOpt("screenWidth", request.screenWidth)
                    // The payment method list is converted to a `JSONArray` first, and the amount
                    // is serialized with its own serializer (or `serializeOrNull`), so both nest
                    // as JSON structures rather than strings.
                    json.putOpt("paymentMethods", JsonListHelper.toJsonArray(request.paymentMethods))
                    json.putOpt("amount", AppHelpers2.serializeOrNull(request.amount, Amount.SERIALIZER))
                    json.putOpt("sessionId", request.sessionId)
                    return json
                } catch (e: JSONException) {
                    throw ModelSerializationException(AnalyticsSetupRequest::class.java, e)
                }
            }
        }
    }

    // Reverses `toJson` for the same `kind`, reading the same keys, so a model serialized by one
    // instance can be rebuilt by another instance with the same `kind`.
    @Throws(JSONException::class)
    override fun fromJson(jsonObject: JSONObject): SerializableModel {
        return when (kind) {
            7 -> {
                try {
                    // A missing `sessionData` becomes an empty string, while a missing `order`
                    // object stays null.
                    SessionCancelOrderRequest(
                        AppHelpers.optString("sessionData", jsonObject) ?: "",
                        AppHelpers2.parseObjectOrNull<Any>(
                            jsonObject.optJSONObject("order"),
                            OrderRequest.SERIALIZER
                        ) as OrderRequest?
                    )
                } catch (e: JSONException) {
                    throw ModelSerializationException(SessionCancelOrderRequest::class.java, e)
                }
            }
            15 -> {
                try {
                    // `plan` is required: `getString` throws when it is absent, and that becomes a
                    // `ModelSerializationException`. A missing `value` defaults to 1.
                    Installments(
                        jsonObject.getString("plan"),
                        AppHelpers.optInteger("value", jsonObject) ?: 1
                    )
                } catch (e: JSONException) {
                    throw ModelSerializationException(Installments::class.java, e)
                }
            }
            17 -> {
                // This branch has no try block, so any exception from the helpers reaches the
                // caller as is, as the `@Throws` declaration allows.
                WeChatPaySdkData(
                    AppHelpers.optString("appid", jsonObject),
                    AppHelpers.optString("noncestr", jsonObject),
                    AppHelpers.optString("packageValue", jsonObject),
                    AppHelpers.optString("partnerid", jsonObject),
                    AppHelpers.optString("prepayid", jsonObject),
                    AppHelpers.optString("sign", jsonObject),
                    AppHelpers.optString("timestamp", jsonObject)
                )
            }
            else -> {
                try {
                    // Argument order must follow the constructor's parameter order exactly;
                    // `containerWidth` is read as a long and `screenWidth` as an integer.
                    AnalyticsSetupRequest(
                        AppHelpers.optString("version", jsonObject),
                        AppHelpers.optString("channel", jsonObject),
                        AppHelpers.optString("platform", jsonObject),
                        AppHelpers.optString("locale", jsonObject),
                        AppHelpers.optString("component", jsonObject),
                        AppHelpers.optString("flavor", jsonObject),
                        AppHelpers.optString("level", jsonObject),
                        AppHelpers.optString("deviceBrand", jsonObject),
                        AppHelpers.optString("deviceModel", jsonObject),
                        AppHelpers.optString("referrer", jsonObject),
                        AppHelpers.optString("systemVersion", jsonObject),
                        AppHelpers.optLong("containerWidth", jsonObject),
                        AppHelpers.optInteger("screenWidth", jsonObject),
                        AppHelpers.optJsonArrayList("paymentMethods", jsonObject),
                        AppHelpers2.parseObjectOrNull<Any>(
                            jsonObject.optJSONObject("amount"),
                            Amount.SERIALIZER
                        ) as Amount?,
                        AppHelpers.optString("sessionId", jsonObject)
                    )
                } catch (e: JSONException) {
                    throw ModelSerializationException(AnalyticsSetupRequest::class.java, e)
                }
            }
        }
    }

    // Builds a `ProfileInfo` from a profile JSON object and installs it as the current profile; a
    // null object changes nothing.
    override fun parseProfile(jsonObject: JSONObject?) {
        if (jsonObject == null) {
            return
        }
        val id = jsonObject.optString("id") ?: return
        val optString = jsonObject.optString("link")
        // An explicit null fallback means a missing `profile_picture` gives a null picture URI,
        // not one parsed from a default string.
        val optString2 = jsonObject.optString("profile_picture", null as String?)
        // The link and picture strings become `Uri`s only when they are non-null; otherwise null
        // is passed in their place.
        Profile.Companion.getInstance().setCurrentProfile(
            ProfileInfo(
                id,
                jsonObject.optString("first_name"),
                jsonObject.optString("middle_name"),
                jsonObject.optString("last_name"),
                jsonObject.optString("name"),
                if (optString != null) Uri.parse(optString) else null,
                if (optString2 != null) Uri.parse(optString2) else null
            ), true
        )
    }

    // Returns true for any event whose value is not `PUSH_RECEIVED`, including a null value. A
    // value that is not an `EventType` throws `ClassCastException`.
    override fun isNotPushReceived(event: EventDispatcher): Boolean =
        EventType.PUSH_RECEIVED != event.value as EventType?

    override fun encodeBarcode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        enumMap: EnumMap<*, *>
    ): BitMatrix {
        // A new encoder is built for each call, chosen by `format`, and all arguments are passed
        // through unchanged. Any format not listed throws `IllegalArgumentException`.
        return when (format) {
            BarcodeFormat.AZTEC -> IndexedDispatcher(23).encodeBarcode(contents, format, width, height, enumMap)
            BarcodeFormat.CODABAR -> {
                CodabarEncoder().encodeBarcode(
                    contents,
                    format,
                    width,
                    height,
                    enumMap
                )
            }

            // `Code128Encoder` covers four formats, selected by its constructor argument: 0 for
            // ITF, 1 for CODE_128, 2 for CODE_39 and 3 for CODE_93.
            BarcodeFormat.CODE_39 -> Code128Encoder(2).encodeBarcode(
                contents,
                format,
                width,
                height,
                enumMap
            )

            BarcodeFormat.CODE_93 -> Code128Encoder(3).encodeBarcode(
                contents,
                format,
                width,
                height,
                enumMap
            )

            BarcodeFormat.CODE_128 -> Code128Encoder(1).encodeBarcode(
                contents,
                format,
                width,
                height,
                enumMap
            )

            BarcodeFormat.DATA_MATRIX -> {
                ScopedEvent(3).encodeBarcode(
                    contents,
                    format,
                    width,
                    height,
                    enumMap
                )
            }

            // `Result` is selected the same way: 0 for EAN_13, 1 for EAN_8 and 2 for UPC_E.
            BarcodeFormat.EAN_8 -> Result(1).encodeBarcode(
                contents,
                format,
                width,
                height,
                enumMap
            )

            BarcodeFormat.EAN_13 -> Result(0).encodeBarcode(
                contents,
                format,
                width,
                height,
                enumMap
            )

            BarcodeFormat.ITF -> Code128Encoder(0).encodeBarcode(
                contents,
                format,
                width,
                height,
                enumMap
            )

            BarcodeFormat.PDF_417 -> IndexedDispatcher(4).encodeBarcode(
                contents,
                format,
                width,
                height,
                enumMap
            )

            BarcodeFormat.QR_CODE -> GalleryPrefetcher(6).encodeBarcode(
                contents,
                format,
                width,
                height,
                enumMap
            )

            BarcodeFormat.UPC_A -> TaggedHolder(3).encodeBarcode(
                contents,
                format,
                width,
                height,
                enumMap
            )

            BarcodeFormat.UPC_E -> Result(2).encodeBarcode(
                contents,
                format,
                width,
                height,
                enumMap
            )

            else -> throw IllegalArgumentException("No encoder available for format $format")
        }
    }

    // Reads the local and remote versions of `moduleId` from `versionSource` and returns both
    // along with a comparison code.
    override fun compareVersions(
        context: Context,
        moduleId: String,
        versionSource: VersionSource
    ): VersionCompareResult {
        val versionCompareResult = VersionCompareResult()
        val localVersion = versionSource.getLocalVersion(context, moduleId)
        val remoteVersion = versionSource.getRemoteVersion(context, moduleId, true)
        versionCompareResult.localVersion = localVersion
        versionCompareResult.remoteVersion = remoteVersion
        // 0 when neither version is available, -1 when the local one is at least as new, 1 otherwise
        versionCompareResult.result = if (localVersion == 0 && remoteVersion == 0) {
            0
        } else if (localVersion >= remoteVersion) {
            -1
        } else {
            // For example, local 3 and remote 5 give 1; local 5 and remote 5 give -1; local 0 and
            // remote 0 give 0.
            1
        }
        return versionCompareResult
    }

    // Each call returns a new `ColorVisualizerState`; nothing is cached.
    override fun create(): Any {
        return ColorVisualizerState()
    }

    override fun onErrorCode(code: Int, objectId: Any?) {
        when (code) {
            6, 7, 8 -> {
                val throwable = objectId as Throwable?
            }
            else -> {}
        }
    }

    override fun onSuccess(result: Any?) {
    }

    override fun onFacebookError(e: FacebookException) {
        // The message is built but not reported anywhere.
        "Got unexpected exception: $e"
    }

    // The preset companion instances map to these branches: 24, 26 and 27 return longs, 25 returns
    // a string, 28 returns an int, and 29 (like any other kind) falls to the final string branch.
    override fun getConfigValue(): Any? {
        ConfigRegistry.registeredFlags
        a7.v0.get()
        return when (kind) {
            24 -> c7_2.b.b() as Long
            25 -> c7_2.M.b() as String?
            26 -> c7_2.f.b() as Long
            27 -> c7_2.p0.b() as Long
            // `toInt` keeps only the low 32 bits, so a stored long outside the int range comes
            // back changed.
            28 -> (c7_2.u.b() as Long)
                .toInt()

            else -> c7_2.k.b() as String?
        }
    }

    // Builds a new value on each call from fixed settings: attributes are not all private, events
    // capacity is 100, and the two intervals are in milliseconds.
    override fun flagValue(): LDValue {
        val builder = o_2()
        builder.f("allAttributesPrivate", false)
        // 900000 ms is 15 minutes.
        builder.b("diagnosticRecordingIntervalMillis", 900000)
        builder.b("eventsCapacity", 100)
        builder.b("diagnosticRecordingIntervalMillis", 900000)
        // 30000 ms is 30 seconds.
        builder.b("eventsFlushIntervalMillis", 30000)
        return builder.a()
    }

    // Converts a `PostviewImageRequest` to a `Bitmap` with the request's rotation applied. The
    // input image proxy is closed on every path that reaches the conversion.
    @Throws(Exception::class)
    fun convertImageToBitmap(input: Any?): Bitmap {
        val request = input as PostviewImageRequest
        var safeReader: ImageReaderWrapper? = null
        try {
            val imageProxy = request.image
            val rotationDegrees = request.rotation
            // The error messages call format 35 YUV and format 256 JPEG; any other format is
            // rejected with `IllegalArgumentException`.
            if (request.format == 35) {
                val imageProxy2 = imageProxy as ImageProxy?
                val rotated = rotationDegrees % 180 != 0
                // For quarter-turn rotations the output size swaps width and height. A 640x480
                // image at 90 degrees needs a 480x640 reader; at 0 or 180 degrees it stays
                // 640x480.
                val imageReader =
                    ImageReader.newInstance(
                        if (rotated) imageProxy2!!.getHeight() else imageProxy2!!.getWidth(),
                        if (rotated) imageProxy2.getWidth() else imageProxy2.getHeight(),
                        1, 2
                    )
                val readerHolder = h4_2(imageReader)
                // Kept in `safeReader` so the `finally` block can close the reader even when the
                // conversion throws.
                safeReader = ImageReaderWrapper(readerHolder)
                // The direct buffer holds 4 bytes per source pixel, so a 640x480 image gets
                // 1228800 bytes.
                val image = ImageProcessingUtil.c(
                    imageProxy2,
                    safeReader,
                    ByteBuffer.allocateDirect(imageProxy2.getWidth() * imageProxy2.getHeight() * 4),
                    rotationDegrees
                )
                // The source proxy is closed before the null check, so it is released even when
                // the conversion yields no image.
                imageProxy2.close()
                if (image == null) {
                    throw ImageCaptureException("Can't covert YUV to RGB", null)
                }
                // The converted image is closed only after the bitmap has been made from it.
                val bitmap = ImageUtils.toBitmap(image)
                image.close()
                return bitmap
            } else {
                if (request.format != 256) {
                    throw IllegalArgumentException("Invalid postview image format : " + request.format)
                }
                val imageProxy3 = imageProxy as ImageProxy?
                val bitmap2 = ImageUtils.toBitmap(imageProxy3!!)
                imageProxy3.close()
                // JPEG data is decoded first and then rotated with a `Matrix`; the `true` flag
                // turns on filtering, so rotated pixels are smoothed.
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                return Bitmap.createBitmap(
                    bitmap2,
                    0,
                    0,
                    bitmap2.width,
                    bitmap2.height,
                    matrix,
                    true
                )
            }
        } catch (e: UnsupportedOperationException) {
            // `UnsupportedOperationException` from either branch is wrapped in
            // `ImageCaptureException`, and the message names the source format.
            throw ImageCaptureException(
                "Can't convert " + (if (request.format == 35) "YUV" else "JPEG") + " to bitmap",
                e
            )
        } finally {
            // On the JPEG path `safeReader` stays null, so nothing is closed here.
            safeReader?.close()
        }
    }

    // Holds the shared instances and the static helpers; nothing here depends on an instance's
    // `kind` except the presets.
    companion object {
        @Volatile
        @JvmField
        var cachedInstance: TypedDispatcher? = null
        @JvmField
        var defaultInstance: TypedDispatcher? = null

        /**
         * One preset per setting kind, 24 to 29, so callers can read a setting without building a
         * new dispatcher.
         */
        @JvmField
        val longSettingB = TypedDispatcher(24)
        @JvmField
        val stringSettingM = TypedDispatcher(25)
        @JvmField
        val longSettingF = TypedDispatcher(26)
        @JvmField
        val longSettingP0 = TypedDispatcher(27)
        @JvmField
        val intSettingU = TypedDispatcher(28)
        @JvmField
        val stringSettingK = TypedDispatcher(29)

        /**
         * Binary search over newline-separated rules in [suffixes] for the rule that equals the
         * labels of [labels] starting at [labelIndex], joined with dots.
         */
        @JvmStatic
        fun findDomainRule(
            suffixes: ByteArray,
            labels: Array<ByteArray>,
            labelIndex: Int
        ): String? {
            val parseBinarySearchDictionary = PublicSuffixDatabase.e
            // Precondition: the rules are sorted by unsigned byte value and every rule, including
            // the last, ends with `\n`. Otherwise the end-of-rule scan runs past the array.
            var length = suffixes.size
            var start = 0
            while (start < length) {
                // Search window is `[start, length)`. The midpoint is moved back to the previous
                // newline (or to -1 at the start of the array), so the comparison always starts at
                // the beginning of a rule.
                var middle = (start + length) shr 1
                while (middle > -1 && suffixes[middle] != '\n'.code.toByte()) {
                    middle--
                }
                val publicSuffixStart = middle + 1
                var middle2 = 1
                // Starts at offset 1 because a rule has at least one byte, then moves to the next
                // newline to find where the rule ends.
                while (suffixes[publicSuffixStart + middle2] != '\n'.code.toByte()) {
                    middle2++
                }
                val publicSuffixEnd = publicSuffixStart + middle2
                val publicSuffixLength = publicSuffixEnd - publicSuffixStart
                var middle4 = 0
                var ruleSegment = labelIndex
                var byteIndex = 0
                var expectDot = false
                var middle6: Int
                // Compares the joined labels with the rule byte by byte, putting a `.` (46)
                // between labels through `expectDot`, and stops at the first difference, at the
                // end of the rule, or after the last label.
                while (true) {
                    val publicSuffixBytes: Int
                    if (expectDot) {
                        publicSuffixBytes = 46
                        expectDot = false
                    } else {
                        publicSuffixBytes = labels[ruleSegment][byteIndex].toInt() and 0xff
                    }
                    val publicSuffixBytes2 = suffixes[publicSuffixStart + middle4].toInt() and 0xff
                    // Bytes are compared as unsigned values (`and 0xff`) to match the unsigned
                    // sort order of the rule list.
                    middle6 = publicSuffixBytes - publicSuffixBytes2
                    if (middle6 != 0) {
                        break
                    }
                    middle4++
                    byteIndex++
                    if (middle4 == publicSuffixLength) {
                        break
                    }
                    if (labels[ruleSegment].size != byteIndex) {
                        continue
                    }
                    if (ruleSegment == labels.size - 1) {
                        break
                    }
                    // `byteIndex` becomes -1 because the dot step that follows also increments it,
                    // so the next label starts at 0.
                    ruleSegment++
                    byteIndex = -1
                    expectDot = true
                }
                // A negative difference means the labels sort before this rule, so the search
                // continues in the left half; a positive one moves past this rule's newline.
                if (middle6 < 0) {
                    length = middle
                    continue
                }
                if (middle6 > 0) {
                    start = publicSuffixEnd + 1
                    continue
                }
                // When the shared prefix matches, leftover lengths decide the result: unmatched
                // rule bytes against unmatched label bytes. Dots between the remaining labels are
                // not counted.
                val ruleLength = publicSuffixLength - middle4
                var remainingByteIndex = labels[ruleSegment].size - byteIndex
                ruleSegment++
                while (ruleSegment < labels.size) {
                    remainingByteIndex += labels[ruleSegment].size
                    ruleSegment++
                }
                // Labels that end first sort lower, so the search goes left. Equal leftovers mean
                // an exact match. For labels `co`,`uk`, all five bytes of the rule `co.uk` match
                // with zero left on both sides, so `co.uk` is returned.
                if (remainingByteIndex < ruleLength) {
                    length = middle
                } else {
                    if (remainingByteIndex <= ruleLength) {
                        return String(suffixes, publicSuffixStart, publicSuffixLength, StandardCharsets.UTF_8)
                    }
                    // The labels are longer than this rule, so only later rules can match; if the
                    // window empties, the method returns null.
                    start = publicSuffixEnd + 1
                }
            }
            return null
        }

        /**
         * Creates a `GradientBrush` over `list`, with null for the second argument and two fixed
         * packed offsets.
         */
        @JvmStatic
        fun newEmptyBounds(list: List<*>): GradientBrush {
            // Packs two floats into one long: the first float's raw bits go in the high 32 bits
            // and the second's in the low 32 bits, with masking so the low half cannot spill into
            // the high half. Both floats are 0 here, so the result is 0L.
            val startOffset = (0.0f.toRawBits().toLong() shl 32) or
                (0.0f.toRawBits().toLong() and 0xffffffffL)
            // Same packing, with 0 in the high half and positive infinity in the low half.
            val endOffset = (0.0f.toRawBits().toLong() shl 32) or
                (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return GradientBrush(
                list,
                null,
                startOffset,
                endOffset
            )
        }
    }
}
