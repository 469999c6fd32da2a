/*
 * Converts CreateProfileResponse, which has four required string elements, between its object form
 * and a structured format. The element names are used as keys exactly as written, including the
 * capitalised WCToken and WCTrustedToken, while the locals start in lower case. serialize hands
 * the writing to the class's `write$Self`. deserialize reads keys in any order into nullable
 * locals, marks each one in a bit mask and passes the mask and values to the class's constructor.
 */
package service.user.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CreateProfileResponseSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<com.evdarex.diy.service.user.data.datasource.CreateProfileResponse> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
        "com.evdarex.diy.service.user.data.datasource.CreateProfileResponse",
        this,
        4
    ).apply {
        // Indexes run from 0 to 3 in this order and must line up with childSerializers and with
        // the branches in deserialize.
        addElement("profileId", false)
        addElement("WCToken", false)
        addElement("WCTrustedToken", false)
        addElement("userId", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    /**
     * All four elements are strings, with one serializer per index.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            kotlinx.serialization.internal.StringSerializer, // profileId
            kotlinx.serialization.internal.StringSerializer, // WCToken
            kotlinx.serialization.internal.StringSerializer, // WCTrustedToken
            kotlinx.serialization.internal.StringSerializer, // userId
        )

    override fun serialize(
        encoder: Encoder,
        value: com.evdarex.diy.service.user.data.datasource.CreateProfileResponse,
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        com.evdarex.diy.service.user.data.datasource.CreateProfileResponse.`write$Self`(
            value,
            output,
            serialDesc
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): com.evdarex.diy.service.user.data.datasource.CreateProfileResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var index: Int
        // Bit n marks element n as read. profileId and userId alone give 0x1 or 0x8 = 0x9, and all
        // four give 0xF.
        var readFieldCount = 0


        var profileId: String? = null
        var wCToken: String? = null
        var wCTrustedToken: String? = null
        var userId: String? = null

        // The loop stops when decodeElementIndex returns -1. Any index above 3 throws
        // UnknownFieldException before endStructure runs.
        loop@ while (true) {
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    profileId = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000001
                }

                1 -> {
                    wCToken = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000002
                }

                2 -> {
                    wCTrustedToken = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000004
                }

                3 -> {
                    userId = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000008
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)

        // The values follow the mask in descriptor order. Any element missing from the input is
        // passed as null with its bit clear.
        return com.evdarex.diy.service.user.data.datasource.CreateProfileResponse(
            readFieldCount,
            profileId,
            wCToken,
            wCTrustedToken,
            userId,
            null
        )
    }
}
