/*
 * Converts GroupDescriptionApiModel to and from a four-element structure in which every element is
 * optional. The first three elements, description, name and stepName, are nullable strings;
 * lastUpdatedStamp is a non-null string. deserialize gathers the values and a presence mask for
 * the constructor, and serialize hands the writing to the model's write$Self.
 * ColorFamilyApiModelSerializer uses this object for its groupDescription element.
 */
package app.colors2

import com.evdarex.diy.service.colors.data.datasource.api.model.GroupDescriptionApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.*

/**
 * Serializer for [GroupDescriptionApiModel].
 */
internal object GroupDescriptionApiModelSerializer : GeneratedSerializer<GroupDescriptionApiModel> {
    override val descriptor: SerialDescriptor

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    init {
        // All four addElement calls pass true, so a decoder may omit any of these elements.
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.data.datasource.api.model.GroupDescriptionApiModel", this, 4)
        serialClassDesc.addElement("description", true)
        serialClassDesc.addElement("name", true)
        serialClassDesc.addElement("stepName", true)
        serialClassDesc.addElement("lastUpdatedStamp", true)


        descriptor = serialClassDesc
    }

    // Entries 0 to 2 accept null. Entry 3 does not, which matches the decodeStringElement call for
    // lastUpdatedStamp.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): GroupDescriptionApiModel {
        var allMask = 0
        var out0: String? = null
        var out1: String? = null
        var out2: String? = null
        var out3: String? = null


        val input = decoder.beginStructure(descriptor)


        // allMask gets one bit per element read
        @Suppress("NAME_SHADOWING") var flag = true
        while (flag) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    // This is a nullable decode. An explicit null keeps out0 null but still sets
                    // bit 0, so a present null and a missing element differ only in the mask.
                    out0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, out0) as String?
                    allMask = allMask or (1 shl 0)
                }
                1 -> {
                    out1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, out1) as String?
                    allMask = allMask or (1 shl 1)
                }
                2 -> {
                    out2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, out2) as String?
                    allMask = allMask or (1 shl 2)
                }
                3 -> {
                    // lastUpdatedStamp is read as a plain string, so it has no null branch.
                    out3 = input.decodeStringElement(descriptor, 3)
                    allMask = allMask or (1 shl 3)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // An empty structure yields mask 0 with all four values null. A full one yields 15.
        return GroupDescriptionApiModel(
            allMask,
            out0,
            out1,
            out2,
            out3 as String?,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: GroupDescriptionApiModel) {
        val output = encoder.beginStructure(descriptor)
        GroupDescriptionApiModel.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
