/*
 * Reads and writes ContainerModelList, a structure with one required element, "items", that holds
 * a list of ContainerModel. The list serializer is not built here but taken from entry 0 of
 * ContainerModelList's `$childSerializers` array. The same entry serves both childSerializers and
 * deserialize, so the two cannot disagree. Decoding records the list's presence in bit 0 and
 * constructs the model. Encoding delegates element writing to the model.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.aem.serializers

import com.evdarex.diy.service.aem.data.datasource.api.models.ContainerModel
import com.evdarex.diy.service.aem.data.datasource.api.models.ContainerModelList
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ContainerModelListSerializer : GeneratedSerializer<ContainerModelList> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.aem.data.datasource.api.models.ContainerModelList", this, 1).apply {
        this.addElement("items", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        // `.value` is read from `$childSerializers` slot 0 and cast to KSerializer. The index 0
        // must stay aligned with the items element's descriptor position.
        return kotlin.arrayOf(
            ContainerModelList.`$childSerializers`[0].value as KSerializer<*>
        )
    }

    override fun deserialize(decoder: Decoder): ContainerModelList {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)

        var reading: Boolean = true
        // one bit per element index that was present in the input
        var seen: Int = 0
        var items: List<ContainerModel>? = null

        while (reading) {
            when (val index: Int = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // The cast to DeserializationStrategy<List<ContainerModel>> is unchecked, so a
                    // mismatched entry in `$childSerializers` would only fail when the list is
                    // decoded.
                    items =
                        input.decodeSerializableElement(descriptor, 0,
                            ContainerModelList.`$childSerializers`[0].value
                                as DeserializationStrategy<List<ContainerModel>>, items)
                    // An empty list still counts as present and sets bit 0. Only a missing key
                    // leaves the mask at 0.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // The result is built from the mask, the list (or null when absent) and a trailing null.
        val result: ContainerModelList = ContainerModelList(
            seen,
            items,
            null
        )

        return result
    }

    override fun serialize(encoder: Encoder, self: ContainerModelList) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        ContainerModelList.`write$Self$service_aem_release`(self, output, descriptor)
        output.endStructure(descriptor)
    }
}
