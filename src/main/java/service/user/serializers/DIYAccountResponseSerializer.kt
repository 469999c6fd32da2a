/*
 * Converts DIYAccountResponse, whose four required elements are two strings, a Boolean and a list
 * named status. The serializer for status is not built in this object. Both childSerializers and
 * deserialize take entry 3 of the class's `$childSerializers` array through its value property.
 * Reading gathers each element into a local, sets its bit in a mask and calls the class's
 * constructor, while writing is handed to `write$Self`.
 */
package service.user.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DIYAccountResponseSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<com.evdarex.diy.service.user.data.datasource.DIYAccountResponse> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
        "com.evdarex.diy.service.user.data.datasource.DIYAccountResponse",
        this,
        4
    ).apply {
        // The element indexes are accountNumber 0, accountType 1, isDefault 2 and status 3, and
        // each element is required.
        addElement("accountNumber", false)
        addElement("accountType", false)
        addElement("isDefault", false)
        addElement("status", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    /**
     * Index 3 reads `.value` on the class's entry each time this function is called, so that
     * serializer is looked up here rather than named directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            kotlinx.serialization.internal.StringSerializer, // accountNumber
            kotlinx.serialization.internal.StringSerializer, // accountType
            kotlinx.serialization.internal.BooleanSerializer, // isDefault
            com.evdarex.diy.service.user.data.datasource.DIYAccountResponse.`$childSerializers`[3].value,
        )

    override fun serialize(
        encoder: Encoder,
        value: com.evdarex.diy.service.user.data.datasource.DIYAccountResponse,
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        com.evdarex.diy.service.user.data.datasource.DIYAccountResponse.`write$Self`(
            value,
            output,
            serialDesc
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): com.evdarex.diy.service.user.data.datasource.DIYAccountResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var index: Int
        var readFieldCount = 0

        // The array is held once before the loop, and only entry 3 is read from it.
        val childSerializers =
            com.evdarex.diy.service.user.data.datasource.DIYAccountResponse.`$childSerializers`

        var accountNumber: String? = null
        var accountType: String? = null
        // isDefault cannot be null, so it stays false with bit 0x4 clear when the input lacks it.
        var isDefault: Boolean = false
        // The decoded value is cast to List<*>? below because the serializer, taken from an array,
        // gives no element type.
        var status: List<*>? = null

        loop@ while (true) {
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    accountNumber = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000001
                }

                1 -> {
                    accountType = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000002
                }

                2 -> {
                    isDefault = input.decodeBooleanElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000004
                }

                3 -> {
                    // status is passed in as the previous value, null on the first read, and the
                    // decoded list is assigned over it.
                    status =
                        input.decodeSerializableElement(
                            serialDesc,
                            index,
                            childSerializers[3].value,
                            status
                        ) as List<*>?
                    readFieldCount = readFieldCount or 0x00000008
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)

        // status is null when absent, and bit 0x8 is then clear. With all four elements read, the
        // mask is 0xF.
        return com.evdarex.diy.service.user.data.datasource.DIYAccountResponse(
            readFieldCount,
            accountNumber,
            accountType,
            isDefault,
            // the element type comes from the lazily created child serializer
            status as List<Nothing>?,
            null
        )
    }
}
