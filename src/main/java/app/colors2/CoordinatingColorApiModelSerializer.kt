/*
 * Converts CoordinatingColorApiModel to and from a structure of four required elements: number,
 * name, colorUrl and hex. deserialize reads them in the decoder's order into locals, tracks which
 * ones arrived in a bit mask, and passes the mask and values to the model's constructor. serialize
 * hands the writing to the model's write$Self. Only name accepts an explicit null.
 */
package app.colors2

import com.evdarex.diy.service.colors.data.datasource.api.model.CoordinatingColorApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.*

/**
 * Serializer for [CoordinatingColorApiModel].
 */
internal object CoordinatingColorApiModelSerializer : GeneratedSerializer<CoordinatingColorApiModel> {
    override val descriptor: SerialDescriptor

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    init {
        // The element count of 4 must stay equal to the addElement calls below, since indices 0 to
        // 3 drive the decode branches.
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.data.datasource.api.model.CoordinatingColorApiModel", this, 4)
        serialClassDesc.addElement("number", false)
        serialClassDesc.addElement("name", false)
        serialClassDesc.addElement("colorUrl", false)
        serialClassDesc.addElement("hex", false)


        descriptor = serialClassDesc
    }

    // Index 1 is the only nullable entry, which matches the nullable decode used for name.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): CoordinatingColorApiModel {
        var allMask = 0
        var out0: String? = null
        var out1: String? = null
        var out2: String? = null
        var out3: String? = null


        val input = decoder.beginStructure(descriptor)

        // allMask gets one bit per element read
        @Suppress("NAME_SHADOWING") var flag = true
        while (flag) {
            // -1 ends the loop. Any index above 3 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    out0 = input.decodeStringElement(descriptor, 0)
                    allMask = allMask or (1 shl 0)
                }
                1 -> {
                    // The name read so far is passed as the previous value. A null value still
                    // marks bit 1 as read.
                    out1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, out1) as String?
                    allMask = allMask or (1 shl 1)
                }
                2 -> {
                    out2 = input.decodeStringElement(descriptor, 2)
                    allMask = allMask or (1 shl 2)
                }
                3 -> {
                    out3 = input.decodeStringElement(descriptor, 3)
                    allMask = allMask or (1 shl 3)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // After the mask, the constructor arguments follow index order. If name is missing, the
        // mask is 1 + 4 + 8 = 13.
        return CoordinatingColorApiModel(
            allMask,
            out0 as String?,
            out1,
            out2 as String?,
            out3 as String?,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: CoordinatingColorApiModel) {
        val output = encoder.beginStructure(descriptor)
        CoordinatingColorApiModel.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
