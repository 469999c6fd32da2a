/*
 * Returns a value picked by the fixed index given at construction: a disk cache sized from its
 * volume, serializers, prebuilt objects or fixed message strings. Each call to invoke builds or
 * fetches its value again, and nothing is kept between calls. The result is cast to T without a
 * check, so the index must match the type the caller expects. Otherwise the failure appears where
 * the caller uses the value.
 */
package app.filesystem

import android.os.StatFs
import androidx.camera.core.impl.n2_2
import androidx.lifecycle.e1_2
import com.bumptech.glide.f_2
import com.evdarex.diy.service.colors.data.datasource.api.model.AttributeApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorDetailApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel
import com.evdarex.diy.service.order.data.api.model.CreateOrderRequest
import com.evdarex.diy.service.order.data.api.model.ItemsUpdateResponse
import com.evdarex.diy.service.order.data.api.model.OrderDetailsResponse
import com.evdarex.diy.service.order.data.api.model.UpdateOrderItemsRequest
import com.evdarex.diy.service.user.data.datasource.DIYAccountResponse
import t60.o_2
import x3.a0_2
import x6.b

class IndexedValueSupplier<T>(val index: Int) : Function0<T> {
    /**
     * The branches return unrelated types, so the whole when is cast once at the end.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): T = when (index) {
        0 -> {
            val fileSystem = o_2.u0
            val directory = o_2.v0.e("coil3_disk_cache")
            // This is 10 MiB, kept as the size if any step in the try block throws.
            var maxSize = 10485760L
            try {
                val file = directory.toFile()
                // StatFs needs an existing path. The mkdir result is ignored, since an existing
                // directory is fine.
                file.mkdir()
                // Block size times block count is the volume's total size, not its free space. On
                // a 64 GiB volume, 2% is about 1.28 GiB, which the upper bound cuts to 250 MiB.
                val stats = StatFs(file.absolutePath)
                // 2% of the volume, kept between 10 MiB and 250 MiB
                maxSize = f_2.n(
                    (0.02 * (stats.blockSizeLong * stats.blockCountLong)).toLong(),
                    10485760L,
                    262144000L,
                )
            } catch (e: Exception) {
            }
            // The cache gets the computed size, or the 10 MiB default if the try block failed.
            DiskCache(maxSize, fileSystem, directory)
        }
        1 -> AttributeApiModel.serializer()
        2 -> ColorDetailApiModel.coordinatingColorsSerializer()
        3 -> ColorDetailApiModel.descriptionSerializer()
        4 -> ColorDetailApiModel.brandedCollectionNamesSerializer()
        5 -> ColorDetailApiModel.colorFamilyNamesSerializer()
        6 -> ColorDetailApiModel.similarColorsSerializer()
        7 -> ColorDetailApiModel.attributesSerializer()
        8 -> ColorDetailApiModel.colorStripColorsSerializer()
        9 -> ColorFamilyApiModel.serializer()
        10 -> CreateOrderRequest.lineItemsSerializer()
        11 -> ItemsUpdateResponse.lineItemsSerializer()
        12 -> OrderDetailsResponse.lineItemResponseListSerializer()
        13 -> UpdateOrderItemsRequest.lineItemRequestListSerializer()
        14 -> {
            // The block's value is its last expression, the message string below.
            v20.o_2.o
            "Contacts is disabled, ignoring contact identifying."
        }
        15 -> {
            v20.o_2.o
            "Ignoring SMS registration while contacts are disabled."
        }
        16 -> {
            v20.o_2.o
            "Ignoring Email registration while contacts are disabled."
        }
        17 -> {
            v20.o_2.o
            "Contacts is disabled, ignoring contact reset."
        }
        18 -> "Ignoring contact tag edits while contacts and/or tags and attributes are disabled."
        19 -> "pause story"
        20 -> "No gestures defined."
        21 -> "resume story"
        22 -> "Failed to parse deferred!"
        23 -> e1_2()
        24 -> {
            val builder = n2_2()
            builder.a(b::class, a0_2(24))
            // Index 24 returns the result of b(), not the builder itself.
            builder.b()
        }
        25 -> DIYAccountResponse.childSerializers()
        26 -> "Config disabled, skipping upload."
        27 -> "No events, skipping upload."
        // Index 28 is the last explicit case. Any other index, including a negative one, falls
        // through to the final string.
        28 -> "Uploading events"
        else -> "Uploading failed"
    } as T
}
