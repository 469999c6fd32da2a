// Mirrors the serialization plugin's generated code, so it relies on the library's internal helpers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.serializers

import com.evdarex.diy.service.payment.data.api.models.Configuration
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes Configuration as a structure of two string fields. It builds the object from the
 * decoded values plus a record of which fields were seen.
 */
object ConfigurationSerializer : GeneratedSerializer<Configuration>{
    /**
     * Both elements are registered as not optional, at indices 0 and 1. These indices must match
     * the ones handled in deserialize and the order in childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.payment.data.api.models.Configuration", this, 2).apply {
            addElement("gatewayMerchantId", false)
            addElement("merchantId", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    /**
     * Reads elements in whatever order the decoder reports them until DECODE_DONE. An index other
     * than 0 or 1 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): Configuration {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var gatewayMerchantId: String? = null
        var merchantId: String? = null
        var decoding = true
        // Bit n is set once element n has been read. Reading only merchantId leaves 0b10, which is
        // 2, and reading both gives 3.
        var bitMask: Int = 0
        while(decoding){
            when(val i: Int = compositeDecoder.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    gatewayMerchantId = compositeDecoder.decodeStringElement(descriptor, index = 0)
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    merchantId = compositeDecoder.decodeStringElement(descriptor, index = 1)
                    bitMask = bitMask or (1 shl 1)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Values still null here were never read, and the mask passed first tells the constructor
        // which ones those are.
        return Configuration(
            bitMask,
            gatewayMerchantId,
            merchantId,
            null
        )
    }

    /**
     * The model's write$Self emits the fields, so this method only opens and closes the structure
     * around that call.
     */
    override fun serialize(encoder: Encoder, value: Configuration) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        Configuration.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
