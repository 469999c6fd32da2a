/*
 * Reads and writes AemViewDetailsResponse as a structure holding one required element named
 * "data", whose contents go to AemDataSerializer. Decoding loops over element indexes until the
 * decoder reports none are left, keeps the last decoded AemData, and records its presence in bit 0
 * of a mask. The response is then built from that mask and the value. Encoding brackets the
 * model's own element writer between beginStructure and endStructure, and these two calls must
 * stay paired.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.aem.serializers

import com.evdarex.diy.service.aem.data.datasource.api.models.AemData
import com.evdarex.diy.service.aem.data.datasource.api.models.AemViewDetailsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AemViewDetailsResponseSerializer : GeneratedSerializer<AemViewDetailsResponse> {
    /**
     * Element 0 is named "data" in the input and is marked required. Renaming it here changes
     * which key the decoder matches.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.aem.data.datasource.api.models.AemViewDetailsResponse", this, 1).apply {
        this.addElement("data", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * There is one entry per descriptor element, in index order, so AemDataSerializer sits at
     * index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AemDataSerializer
        )
    }

    override fun deserialize(decoder: Decoder): AemViewDetailsResponse {
        val input = decoder.beginStructure(descriptor)

        var reading = true
        // one bit per element index that was present in the input
        var seen = 0
        var data: AemData? = null

        while (reading) {
            // The loop only stops on -1. An unexpected index such as 1 aborts decoding with
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    data = input.decodeSerializableElement(
                        descriptor,
                        0,
                        AemDataSerializer,
                        data
                    )
                    // Bit 0 is set only after the nested AemData has decoded. If that nested
                    // decode throws, the mask is never used.
                    seen = seen or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // When "data" is absent, data stays null and the mask is 0, and both are passed to the
        // constructor unchanged.
        return AemViewDetailsResponse(seen, data, null)
    }

    override fun serialize(encoder: Encoder, value: AemViewDetailsResponse) {
        val output = encoder.beginStructure(descriptor)
        AemViewDetailsResponse.`write$Self$service_aem_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
