/*
 * Converts FetchProfileResponse, which has eight required string elements, between its object form
 * and a structured format. The element order differs from CommerceProfileDetails: profileId comes
 * first here, so index 0 means profileId for this type but firstName for that one. serialize wraps
 * the class's `write$Self` between beginStructure and endStructure. deserialize reads elements in
 * whatever order the input gives, sets one mask bit per element and builds the object through the
 * class's constructor.
 */
package service.user.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FetchProfileResponseSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<com.evdarex.diy.service.user.data.datasource.FetchProfileResponse> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
        "com.evdarex.diy.service.user.data.datasource.FetchProfileResponse",
        this,
        8
    ).apply {
        // profileId is index 0 and personaType is index 7. The mask bits in deserialize follow the
        // same numbering, from 0x1 through 0x80.
        addElement("profileId", false)
        addElement("firstName", false)
        addElement("lastName", false)
        addElement("country", false)
        addElement("zipCode", false)
        addElement("phone", false)
        addElement("professionalType", false)
        addElement("personaType", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    /**
     * There is one string serializer per index, in the order of the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            kotlinx.serialization.internal.StringSerializer, // profileId
            kotlinx.serialization.internal.StringSerializer, // firstName
            kotlinx.serialization.internal.StringSerializer, // lastName
            kotlinx.serialization.internal.StringSerializer, // country
            kotlinx.serialization.internal.StringSerializer, // zipCode
            kotlinx.serialization.internal.StringSerializer, // phone
            kotlinx.serialization.internal.StringSerializer, // professionalType
            kotlinx.serialization.internal.StringSerializer, // personaType
        )

    override fun serialize(
        encoder: Encoder,
        value: com.evdarex.diy.service.user.data.datasource.FetchProfileResponse,
    ) {
        val serialDesc = descriptor
        // `write$Self` writes into this composite output, so the output is opened before that call
        // and closed after it.
        val output = encoder.beginStructure(serialDesc)
        com.evdarex.diy.service.user.data.datasource.FetchProfileResponse.`write$Self`(
            value,
            output,
            serialDesc
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): com.evdarex.diy.service.user.data.datasource.FetchProfileResponse {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var index: Int
        // This is a bit mask in which bit n is set once element n is read. A response with
        // profileId, country and phone gives 0x1 or 0x8 or 0x20 = 0x29, and a complete one gives
        // 0xFF.
        var readFieldCount = 0

        // All locals start as null, so a missing element is passed on as null with its bit clear.
        var profileId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var country: String? = null
        var zipCode: String? = null
        var phone: String? = null
        var professionalType: String? = null
        var personaType: String? = null

        loop@ while (true) {
            // decodeElementIndex returns -1 after the last element. An index outside 0 to 7 goes
            // to the else branch and throws UnknownFieldException.
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    profileId = input.decodeStringElement(serialDesc, index)
                    // A duplicated key replaces the earlier value, and since the bit is already
                    // set the mask stays the same.
                    readFieldCount = readFieldCount or 0x00000001
                }

                1 -> {
                    firstName = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000002
                }

                2 -> {
                    lastName = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000004
                }

                3 -> {
                    country = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000008
                }

                4 -> {
                    zipCode = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000010
                }

                5 -> {
                    phone = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000020
                }

                6 -> {
                    professionalType = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000040
                }

                7 -> {
                    personaType = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000080
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // Runs only after the loop reaches -1, finishing the read of this structure before the
        // object is built.
        input.endStructure(serialDesc)

        // The argument order is the mask, then the eight values in descriptor order, then null.
        // Swapping two string values here would still compile but would fill the wrong fields.
        return com.evdarex.diy.service.user.data.datasource.FetchProfileResponse(
            readFieldCount,
            profileId,
            firstName,
            lastName,
            country,
            zipCode,
            phone,
            professionalType,
            personaType,
            null
        )
    }
}
