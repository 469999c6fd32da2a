/*
 * Reads and writes ColorSummaryApiModel with kotlinx.serialization through a seven-element
 * descriptor. The descriptor fixes each key's index, childSerializers lists element serializers in
 * that same order, and deserialize dispatches on those indexes. Decoding opens the structure,
 * reads elements until the decoder signals the end, then closes it. Encoding hands the element
 * writes to the model's own write method between the same open and close calls.
 */
package app.colors2

import com.evdarex.diy.service.colors.data.datasource.api.model.ColorSummaryApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ColorSummaryApiModelSerializer : GeneratedSerializer<ColorSummaryApiModel> {
    /**
     * Every element is added as non-optional, and the order of these addElement calls sets the
     * indexes 0 to 6 that deserialize switches on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.data.datasource.api.model.ColorSummaryApiModel", this, 7).apply {
        addElement("colorId", false)
        addElement("identifier", false)
        addElement("name", false)
        addElement("hex", false)
        addElement("stripNumber", false)
        addElement("stripPosition", false)
        addElement("colorUrl", false)
    }

    /**
     * colorId at index 0 is an Int and name at index 2 is the only nullable element; every other
     * element must be a non-null string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ColorSummaryApiModel {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var index: Int
        // One bit per element that was read, handed to the model's constructor
        var mask = 0
        var colorId = 0
        var identifier: String? = null
        var name: String? = null
        var hex: String? = null
        var stripNumber: String? = null
        var stripPosition: String? = null
        var colorUrl: String? = null
        var decodingChildren = true
        while (decodingChildren) {
            // Elements may arrive in any order; -1 means the decoder has no more elements, and any
            // index above 6 throws UnknownFieldException.
            index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> decodingChildren = false
                0 -> {
                    colorId = composite.decodeIntElement(desc, 0)
                    mask = mask or 1
                }
                1 -> {
                    identifier = composite.decodeStringElement(desc, 1)
                    mask = mask or 2
                }
                2 -> {
                    // Reading name through a nullable serializer accepts an explicit null, and the
                    // current value is passed in as the previous one.
                    name = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), name) as String?
                    mask = mask or 4
                }
                3 -> {
                    hex = composite.decodeStringElement(desc, 3)
                    mask = mask or 8
                }
                4 -> {
                    stripNumber = composite.decodeStringElement(desc, 4)
                    mask = mask or 16
                }
                5 -> {
                    stripPosition = composite.decodeStringElement(desc, 5)
                    mask = mask or 32
                }
                6 -> {
                    colorUrl = composite.decodeStringElement(desc, 6)
                    mask = mask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Example: input holding only colorId, identifier and hex gives mask 1 or 2 or 8 = 11,
        // while all seven keys give 127; the last argument is always null here.
        return ColorSummaryApiModel(mask, colorId, identifier, name, hex, stripNumber, stripPosition, colorUrl, null)
    }

    override fun serialize(encoder: Encoder, value: ColorSummaryApiModel) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // The model's own write method emits its fields into the composite opened above, which
        // must be closed afterwards.
        ColorSummaryApiModel.`write$Self$service_colors_release`(value, composite, desc)
        composite.endStructure(desc)
    }

    /**
     * The model has no type parameters, so there are no serializers for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
