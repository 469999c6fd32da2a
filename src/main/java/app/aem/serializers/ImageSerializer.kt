/*
 * Reads and writes an Image as a structure with one required element, "_path", for
 * kotlinx.serialization. Writing hands the encoder to Image's own write method; reading loops over
 * element indices, records the path and a presence bit, and builds the Image from them.
 */
package app.aem.serializers

import com.evdarex.diy.service.aem.data.datasource.api.models.Image
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ImageSerializer : GeneratedSerializer<Image> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.aem.data.datasource.api.models.Image", this, 1).apply {
            addElement("_path", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: Image) {
        encoder.encodeStructure(descriptor) {
            Image.`write$Self$service_aem_release`(value, this, descriptor)
        }
    }

    /**
     * Example: input with "_path" = "a/b" gives index 0, so path becomes "a/b" and seen 1, and
     * DECODE_DONE then ends the loop; without the key, seen stays 0 and path stays null.
     */
    override fun deserialize(decoder: Decoder): Image = decoder.decodeStructure(descriptor) {
        // bit 0 marks that "_path" was present
        var seen = 0
        var path: String? = null
        while(true) {
            // Index 0 is the only element, and any other index except DECODE_DONE throws
            // UnknownFieldException.
            when(val index = decodeElementIndex(descriptor)) {
                0 -> {
                    path = decodeStringElement(descriptor, 0)
                    seen = 1
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        Image(seen, path, null)
    }
}
