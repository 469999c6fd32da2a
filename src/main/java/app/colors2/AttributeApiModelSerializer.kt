/*
 * Converts AttributeApiModel to and from any kotlinx.serialization format as a structure of two
 * elements, identifier and attributeValues. The position of each element in the descriptor is the
 * index used by childSerializers, by the branches of deserialize and by the constructor arguments,
 * so all of these must change together. deserialize reads elements in whatever order the decoder
 * reports them, records each one in a bit mask, and passes the mask and the values to the model's
 * constructor. serialize hands the writing to the model's write$Self between beginStructure and
 * endStructure.
 */
package app.colors2

import com.evdarex.diy.service.colors.data.datasource.api.model.AttributeApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.*

/**
 * Serializer for [AttributeApiModel].
 */
internal object AttributeApiModelSerializer : GeneratedSerializer<AttributeApiModel> {
    override val descriptor: SerialDescriptor

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    init {
        // The count of 2 must equal the number of addElement calls below. Both elements pass
        // false, so both are declared required.
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.data.datasource.api.model.AttributeApiModel", this, 2)
        serialClassDesc.addElement("identifier", false)
        serialClassDesc.addElement("attributeValues", false)

        descriptor = serialClassDesc
    }

    // Entry i is the serializer for element i. The lazy entry is cast to KSerializer<Any> because
    // nullable only accepts a non-null type argument.
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            (AttributeApiModel.`$childSerializers`[1].value as KSerializer<Any>).nullable
        )


    override fun deserialize(decoder: Decoder): AttributeApiModel {
        var allMask = 0
        var out0: String? = null
        var out1: List<*>? = null


        val input = decoder.beginStructure(descriptor)
        val lazySerializer = AttributeApiModel.`$childSerializers`

        // allMask gets one bit per element read
        @Suppress("NAME_SHADOWING") var flag = true
        while (flag) {
            // -1 ends the loop. Any index the descriptor does not define throws
            // UnknownFieldException before endStructure runs.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    out0 = input.decodeStringElement(descriptor, 0)
                    allMask = allMask or (1 shl 0)
                }
                1 -> {
                    // The list read so far is passed as the previous value. An explicit null is
                    // accepted, and it leaves out1 null while still setting bit 1.
                    out1 = input.decodeNullableSerializableElement(descriptor, 1, lazySerializer[1].value, out1) as List<*>?
                    allMask = allMask or (1 shl 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If both elements are read, the mask is 0b11 = 3. If only identifier arrives, the mask is
        // 1 and attributeValues stays null.
        return AttributeApiModel(
            allMask,
            out0,
            out1,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: AttributeApiModel) {
        val output = encoder.beginStructure(descriptor)
        AttributeApiModel.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
