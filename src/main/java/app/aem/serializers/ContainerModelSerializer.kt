/*
 * Converts ContainerModel to and from a structure of five required elements: _path, _metadata,
 * name, contentFragments and id. Three are plain strings read with decodeStringElement, and
 * metadata is handed to MetadataSerializer. The fragment list uses the serializer stored at slot 3
 * of ContainerModel's `$childSerializers`. Each decoded index sets bit 1 shl index in a mask, and
 * the mask plus the five values construct the model. Encoding wraps the model's own element writer
 * in a structure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.aem.serializers

import com.evdarex.diy.service.aem.data.datasource.api.models.ContainerModel
import com.evdarex.diy.service.aem.data.datasource.api.models.ContentFragment
import com.evdarex.diy.service.aem.data.datasource.api.models.Metadata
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
import kotlinx.serialization.internal.StringSerializer

object ContainerModelSerializer : GeneratedSerializer<ContainerModel> {
    /**
     * All five elements are marked required, so none of them has the optional flag.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.aem.data.datasource.api.models.ContainerModel", this, 5).apply {
        this.addElement("_path", false)
        this.addElement("_metadata", false)
        this.addElement("name", false)
        this.addElement("contentFragments", false)
        this.addElement("id", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 3 takes its serializer from the model's `$childSerializers` slot 3, and
        // deserialize reads the same slot, so the descriptor position and that slot must move
        // together.
        return kotlin.arrayOf(
            StringSerializer,
            MetadataSerializer,
            StringSerializer,
            ContainerModel.`$childSerializers`[3].value as KSerializer<*>,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ContainerModel {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)

        var reading: Boolean = true
        // one bit per element index that was present in the input
        var seen: Int = 0
        var path: String? = null
        var metadata: Metadata? = null
        var name: String? = null
        var contentFragments: List<ContentFragment>? = null
        var id: String? = null

        while (reading) {
            // The loop continues until -1. Any index from 5 upward throws UnknownFieldException.
            when (val index: Int = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    path =
                        input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    // Nested metadata decoding receives the earlier value, and a repeated
                    // _metadata key overwrites the variable with the newer result.
                    metadata =
                        input.decodeSerializableElement(descriptor, 1, MetadataSerializer, metadata)
                    seen = seen or 2
                }

                2 -> {
                    name =
                        input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    // The cast of slot 3 to a List<ContentFragment> strategy is unchecked. Each
                    // list item is decoded by whatever serializer that slot holds.
                    contentFragments =
                        input.decodeSerializableElement(descriptor, 3,
                            ContainerModel.`$childSerializers`[3].value
                                as DeserializationStrategy<List<ContentFragment>>, contentFragments)
                    seen = seen or 8
                }

                4 -> {
                    id =
                        input.decodeStringElement(descriptor, 4)
                    // Bit 16 is index 4. With all five keys present the mask is 1+2+4+8+16 = 31,
                    // and without _metadata it is 29.
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Arguments follow descriptor order after the mask. Values whose keys were absent are
        // still null here.
        val result: ContainerModel = ContainerModel(
            seen,
            path,
            metadata,
            name,
            contentFragments,
            id,
            null
        )

        return result
    }

    override fun serialize(encoder: Encoder, self: ContainerModel) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        ContainerModel.`write$Self$service_aem_release`(self, output, descriptor)
        output.endStructure(descriptor)
    }
}
