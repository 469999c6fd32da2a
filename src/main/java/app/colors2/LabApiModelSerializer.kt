/*
 * Converts LabApiModel to and from a structure of three string elements named A, B and L, all of
 * them optional. deserialize fills one local per element plus a presence mask and passes them to
 * the model's constructor. serialize hands the writing to the model's write$Self.
 * ColorDetailApiModelSerializer uses this object for its lab element.
 */
package app.colors2

import com.evdarex.diy.service.colors.data.datasource.api.model.LabApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.*

/**
 * Serializer for [LabApiModel].
 */
internal object LabApiModelSerializer : GeneratedSerializer<LabApiModel> {
    override val descriptor: SerialDescriptor

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    init {
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.data.datasource.api.model.LabApiModel", this, 3)
        // Indices follow declaration order, so A is 0, B is 1 and L is 2. The constructor receives
        // the values in that order.
        serialClassDesc.addElement("A", true)
        serialClassDesc.addElement("B", true)
        serialClassDesc.addElement("L", true)


        descriptor = serialClassDesc
    }

    // Entry positions match the element indices, and all three are non-null strings.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): LabApiModel {
        var allMask = 0
        var out0: String? = null
        var out1: String? = null
        var out2: String? = null


        val input = decoder.beginStructure(descriptor)


        // allMask gets one bit per element read
        @Suppress("NAME_SHADOWING") var flag = true
        while (flag) {
            // -1 ends the loop. Any index above 2 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    out0 = input.decodeStringElement(descriptor, 0)
                    allMask = allMask or (1 shl 0)
                }
                1 -> {
                    out1 = input.decodeStringElement(descriptor, 1)
                    allMask = allMask or (1 shl 1)
                }
                2 -> {
                    out2 = input.decodeStringElement(descriptor, 2)
                    allMask = allMask or (1 shl 2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Reading only L gives a mask of 1 shl 2 = 4, with A and B left null. Reading all three
        // gives 7.
        return LabApiModel(
            allMask,
            out0 as String?,
            out1 as String?,
            out2 as String?,
            null
        )
    }

    // beginStructure and endStructure must surround write$Self so that the three elements are
    // written inside one structure.
    override fun serialize(encoder: Encoder, value: LabApiModel) {
        val output = encoder.beginStructure(descriptor)
        LabApiModel.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
