/*
 * Converts AttributeValueApiModel to and from a structure with one required string element, value.
 * deserialize collects the element and a presence mask and passes both to the model's constructor.
 * serialize hands the writing to the model's write$Self inside one structure.
 */
package app.colors2

import com.evdarex.diy.service.colors.data.datasource.api.model.AttributeValueApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.*

/**
 * Serializer for [AttributeValueApiModel].
 */
internal object AttributeValueApiModelSerializer : GeneratedSerializer<AttributeValueApiModel> {
    override val descriptor: SerialDescriptor

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    init {
        // The count of 1 must match the single addElement call, which gives value index 0.
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.data.datasource.api.model.AttributeValueApiModel", this, 1)
        serialClassDesc.addElement("value", false)

        descriptor = serialClassDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): AttributeValueApiModel {
        var allMask = 0
        var out0: String? = null


        val input = decoder.beginStructure(descriptor)

        // allMask gets one bit per element read
        @Suppress("NAME_SHADOWING") var flag = true
        while (flag) {
            // -1 means the decoder has no more elements. Any other index besides 0 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    out0 = input.decodeStringElement(descriptor, 0)
                    allMask = allMask or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask is 1 when value was read. It is 0 when value was absent, in which case out0
        // stays null.
        return AttributeValueApiModel(
            allMask,
            out0,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: AttributeValueApiModel) {
        // beginStructure and endStructure must surround write$Self so that the element is written
        // inside this structure.
        val output = encoder.beginStructure(descriptor)
        AttributeValueApiModel.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
