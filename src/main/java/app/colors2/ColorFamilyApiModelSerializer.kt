/*
 * Converts ColorFamilyApiModel to and from a four-element structure. The elements are an int id, a
 * string identifier, a nested group description handled by GroupDescriptionApiModelSerializer, and
 * a subgroups list whose serializer comes lazily from the model. deserialize collects the elements
 * and a presence mask before calling the constructor, and serialize hands the writing to the
 * model's write$Self. All four elements are declared required.
 */
package app.colors2

import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.GroupDescriptionApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.*

/**
 * Serializer for [ColorFamilyApiModel].
 */
internal object ColorFamilyApiModelSerializer : GeneratedSerializer<ColorFamilyApiModel> {
    override val descriptor: SerialDescriptor

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    init {
        // The count of 4 must match the four addElement calls, which set the indices 0 to 3 used
        // by every branch below.
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel", this, 4)
        serialClassDesc.addElement("id", false)
        serialClassDesc.addElement("identifier", false)
        serialClassDesc.addElement("groupDescription", false)
        serialClassDesc.addElement("subgroups", false)

        descriptor = serialClassDesc
    }

    // Index 2 reuses GroupDescriptionApiModelSerializer wrapped as nullable. Index 3 casts the
    // lazy entry to KSerializer<Any> so that nullable can be applied.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        StringSerializer,
        GroupDescriptionApiModelSerializer.nullable,
        (ColorFamilyApiModel.`$childSerializers`[3].value as KSerializer<Any>).nullable
    )

    override fun deserialize(decoder: Decoder): ColorFamilyApiModel {
        var allMask = 0
        // id defaults to 0 if its element never arrives.
        var out0 = 0
        var out1: String? = null
        var out2: GroupDescriptionApiModel? = null
        var out3: List<*>? = null


        val input = decoder.beginStructure(descriptor)
        val lazySerializer = ColorFamilyApiModel.`$childSerializers`

        // allMask gets one bit per element read
        @Suppress("NAME_SHADOWING") var flag = true
        while (flag) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    out0 = input.decodeIntElement(descriptor, 0)
                    allMask = allMask or (1 shl 0)
                }
                1 -> {
                    out1 = input.decodeStringElement(descriptor, 1)
                    allMask = allMask or (1 shl 1)
                }
                2 -> {
                    // An explicit null for groupDescription leaves out2 null but still sets bit 2.
                    // Otherwise the nested structure is read by
                    // GroupDescriptionApiModelSerializer.
                    out2 = input.decodeNullableSerializableElement(descriptor, 2, GroupDescriptionApiModelSerializer, out2) as GroupDescriptionApiModel?
                    allMask = allMask or (1 shl 2)
                }
                3 -> {
                    // The subgroups list read so far is passed as the previous value, and null is
                    // accepted.
                    out3 = input.decodeNullableSerializableElement(descriptor, 3, lazySerializer[3].value, out3) as List<*>?
                    allMask = allMask or (1 shl 3)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Reading only id and identifier gives a mask of 1 + 2 = 3. Reading all four elements
        // gives 15.
        return ColorFamilyApiModel(
            allMask,
            out0,
            out1 as String?,
            out2,
            out3,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: ColorFamilyApiModel) {
        val output = encoder.beginStructure(descriptor)
        ColorFamilyApiModel.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
