/*
 * Converts BodyCopy to and from a format as a structure with a single optional, nullable text
 * element, "plaintext". Decoding accepts the element missing, present with a string, or present
 * with an explicit null, and bit 0 of the mask tells the last two apart from the first. The model
 * is built from the mask and the text, and encoding delegates element writing to BodyCopy itself.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.aem.serializers

import com.evdarex.diy.service.aem.data.datasource.api.models.BodyCopy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BodyCopySerializer : GeneratedSerializer<BodyCopy> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.aem.data.datasource.api.models.BodyCopy", this, 1).apply {
        // The true flag marks plaintext as optional, so the input may omit it.
        this.addElement("plaintext", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        // StringSerializer is wrapped with nullable because the element's value may be null, which
        // differs from the non-null StringSerializer used by required fields elsewhere.
        return arrayOf(
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): BodyCopy {
        val input = decoder.beginStructure(descriptor)

        var reading = true
        // one bit per element index that was present in the input
        var seen = 0
        var plaintext: String? = null

        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // decodeNullableSerializableElement accepts an explicit null. An explicit null
                    // still sets bit 0, so the mask is 1 with plaintext null, while a missing key
                    // gives a mask of 0.
                    plaintext =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            StringSerializer,
                            plaintext
                        )
                    seen = seen or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // The mask, which is 0 or 1, and the text are passed through. The last argument is always
        // null.
        return BodyCopy(seen, plaintext, null)
    }

    override fun serialize(encoder: Encoder, value: BodyCopy) {
        val output = encoder.beginStructure(descriptor)
        BodyCopy.`write$Self$service_aem_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
