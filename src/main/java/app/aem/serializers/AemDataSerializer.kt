/*
 * Converts AemData to and from a kotlinx.serialization format as a structure with one required
 * element, containerModelList, and hands that element's contents to ContainerModelListSerializer.
 * Decoding reads the element indexes the decoder reports, notes each one it sees in a bitmask,
 * then passes the value and the mask to AemData's constructor. Encoding opens a structure and lets
 * AemData write its own elements. The descriptor, the child serializer array and the decode
 * branches must all use the same index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.aem.serializers

import com.evdarex.diy.service.aem.data.datasource.api.models.AemData
import com.evdarex.diy.service.aem.data.datasource.api.models.ContainerModelList
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AemDataSerializer : GeneratedSerializer<AemData> {
    /**
     * The count of 1 must equal the number of addElement calls, and the false flag marks
     * containerModelList as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.aem.data.datasource.api.models.AemData", this, 1).apply {
        this.addElement("containerModelList", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ContainerModelListSerializer
        )
    }

    override fun deserialize(decoder: Decoder): AemData {
        val input = decoder.beginStructure(descriptor)

        var reading = true
        // one bit per element index that was present in the input
        var seen = 0
        var containerModelList: ContainerModelList? = null

        while (reading) {
            // An index of -1 ends the loop. Any index the descriptor does not define throws
            // UnknownFieldException rather than being skipped.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // If the key appears twice, the second decode result replaces the first, and
                    // the earlier value is passed along as the previous value.
                    containerModelList = input.decodeSerializableElement(
                        descriptor,
                        0,
                        ContainerModelListSerializer,
                        containerModelList
                    )
                    seen = seen or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // The mask is 1 when containerModelList arrived and 0 when it did not. The trailing null
        // fills the constructor's last parameter.
        return AemData(seen, containerModelList, null)
    }

    override fun serialize(encoder: Encoder, value: AemData) {
        val output = encoder.beginStructure(descriptor)
        AemData.`write$Self$service_aem_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
