/*
 * Reads and writes StripColorApiModel with kotlinx.serialization through a six-element descriptor,
 * where the position of each addElement call is the index deserialize matches on. Decoding opens
 * the structure and reads elements in whatever order the decoder gives them. It records each one
 * as a bit in a mask and stops at -1, then closes the structure and builds the model. Encoding
 * leaves the field writes to the model's own write method inside a begin and end pair.
 */
package app.colors2

import com.evdarex.diy.service.colors.data.datasource.api.model.StripColorApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StripColorApiModelSerializer : GeneratedSerializer<StripColorApiModel> {
    /**
     * All six elements are declared non-optional, and these key names are what the input must use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.data.datasource.api.model.StripColorApiModel", this, 6).apply {
        addElement("number", false)
        addElement("stripNumber", false)
        addElement("name", false)
        addElement("colorUrl", false)
        addElement("hex", false)
        addElement("stripPostion", false)
    }

    /**
     * Order matches the descriptor; name at index 2 is the only element that may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): StripColorApiModel {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var index: Int
        // One bit per element that was read, handed to the model's constructor
        var mask = 0
        var number: String? = null
        var stripNumber: String? = null
        var name: String? = null
        var colorUrl: String? = null
        var hex: String? = null
        var stripPosition: String? = null
        var decodingChildren = true
        while (decodingChildren) {
            index = composite.decodeElementIndex(desc)
            // An index outside -1 to 5 throws UnknownFieldException, so input keys not listed in
            // the descriptor fail decoding.
            when (index) {
                -1 -> decodingChildren = false
                0 -> {
                    number = composite.decodeStringElement(desc, 0)
                    mask = mask or 1
                }
                1 -> {
                    stripNumber = composite.decodeStringElement(desc, 1)
                    mask = mask or 2
                }
                2 -> {
                    // A nullable read lets an explicit null name through, with the current value
                    // passed in as the previous one.
                    name = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), name) as String?
                    mask = mask or 4
                }
                3 -> {
                    colorUrl = composite.decodeStringElement(desc, 3)
                    mask = mask or 8
                }
                4 -> {
                    hex = composite.decodeStringElement(desc, 4)
                    mask = mask or 16
                }
                5 -> {
                    // The value stored under index 5 goes into stripPosition, the sixth
                    // constructor value after the mask.
                    stripPosition = composite.decodeStringElement(desc, 5)
                    mask = mask or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Example: number, stripNumber and hex alone give mask 1 or 2 or 16 = 19, while all six
        // keys give 63; the last argument is always null.
        return StripColorApiModel(mask, number, stripNumber, name, colorUrl, hex, stripPosition, null)
    }

    override fun serialize(encoder: Encoder, value: StripColorApiModel) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // The model's own write method emits every field into the open composite before it is
        // ended.
        StripColorApiModel.`write$Self$service_colors_release`(value, composite, desc)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
