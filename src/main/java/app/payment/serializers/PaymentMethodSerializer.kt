// Mirrors the serialization plugin's generated code, so it relies on the library's internal helpers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.serializers

import com.evdarex.diy.service.payment.data.api.models.Configuration
import com.evdarex.diy.service.payment.data.api.models.PaymentMethod
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes PaymentMethod as four elements: an optional brands list, required name and type
 * strings, and an optional nested Configuration.
 */
object PaymentMethodSerializer : GeneratedSerializer<PaymentMethod>{
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.payment.data.api.models.PaymentMethod", this, 4).apply {
            // The boolean is the optional flag: brands and configuration may be left out, but name
            // and type may not.
            addElement("brands", true)
            addElement("name", false)
            addElement("type", false)
            addElement("configuration", true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The two optional elements use nullable serializers, matching the
        // decodeNullableSerializableElement calls in deserialize. Name and type use plain
        // StringSerializer.
        return arrayOf(PaymentMethod.`$childSerializers`[0].value.nullable, StringSerializer, StringSerializer, ConfigurationSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): PaymentMethod {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var brands: List<String>? = null
        var name: String? = null
        var type: String? = null
        var configuration: Configuration? = null
        var decoding = true
        var bitMask = 0
        // Elements may arrive in any order, and each read sets its own bit. An index outside 0 to
        // 3 throws UnknownFieldException.
        while(decoding){
            when(val i: Int = compositeDecoder.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    // Brands comes from entry 0 of the model's $childSerializers table, the same
                    // entry childSerializers wraps as nullable. The result is cast to
                    // List<String>?.
                    brands = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 0, deserializer = PaymentMethod.`$childSerializers`[0].value, previousValue = brands) as List<String>?
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    name = compositeDecoder.decodeStringElement(descriptor, index = 1)
                    bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    type = compositeDecoder.decodeStringElement(descriptor, index = 2)
                    bitMask = bitMask or (1 shl 2)
                }
                3 -> {
                    // Configuration is decoded by ConfigurationSerializer, so its two required
                    // strings are read there. An explicit null leaves it null but still sets bit
                    // 3.
                    configuration = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 3, deserializer = ConfigurationSerializer, previousValue = configuration)
                    bitMask = bitMask or (1 shl 3)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Example: a payload with only name and type yields mask 0b0110, which is 6, with brands
        // and configuration passed as null. All four present gives 15.
        return PaymentMethod(
            bitMask,
            brands,
            name,
            type,
            configuration,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: PaymentMethod) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The model's write$Self writes the four elements; this method only brackets that call
        // with beginStructure and endStructure.
        PaymentMethod.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
