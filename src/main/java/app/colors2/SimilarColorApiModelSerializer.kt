/*
 * Reads and writes SimilarColorApiModel with kotlinx.serialization through a four-element
 * descriptor whose element order fixes the indexes used when decoding. deserialize opens the
 * structure and loops until the decoder reports the end, tracking which elements arrived in a bit
 * mask. It then closes the structure and builds the model. serialize delegates field writing to
 * the model's own write method between beginStructure and endStructure.
 */
package app.colors2

import com.evdarex.diy.service.colors.data.datasource.api.model.SimilarColorApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SimilarColorApiModelSerializer : GeneratedSerializer<SimilarColorApiModel> {
    /**
     * All four elements are non-optional; number, name, colorUrl and hex get indexes 0 to 3 in
     * this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.data.datasource.api.model.SimilarColorApiModel", this, 4).apply {
        addElement("number", false)
        addElement("name", false)
        addElement("colorUrl", false)
        addElement("hex", false)
    }

    /**
     * Serializers follow the descriptor order, so name at index 1 is the only one that accepts
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable, String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): SimilarColorApiModel {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var index: Int
        // One bit per element that was read, handed to the model's constructor
        var mask = 0
        var number: String? = null
        var name: String? = null
        var colorUrl: String? = null
        var hex: String? = null
        var decodingChildren = true
        while (decodingChildren) {
            index = composite.decodeElementIndex(desc)
            // The nested checks act as a switch on the index: -1 stops the loop, 0 to 3 each
            // decode one element, and anything else throws UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                hex = composite.decodeStringElement(desc, 3)
                                mask = mask or 8
                            } else {
                                throw UnknownFieldException(index)
                            }
                        } else {
                            colorUrl = composite.decodeStringElement(desc, 2)
                            mask = mask or 4
                        }
                    } else {
                        // The nullable serializer lets an explicit null name through, with the
                        // current value passed in as the previous one.
                        name = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), name) as String?
                        mask = mask or 2
                    }
                } else {
                    number = composite.decodeStringElement(desc, 0)
                    mask = mask or 1
                }
            } else {
                decodingChildren = false
            }
        }
        composite.endStructure(desc)
        // Example: input with only number and hex gives mask 1 or 8 = 9, while all four keys give
        // 15; the last argument is always null.
        return SimilarColorApiModel(mask, number, name, colorUrl, hex, null)
    }

    override fun serialize(encoder: Encoder, value: SimilarColorApiModel) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Field writing is delegated to the model, and the structure must be ended after it.
        SimilarColorApiModel.`write$Self$service_colors_release`(value, composite, desc)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
