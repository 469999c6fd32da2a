/*
 * Converts CommerceProfileDetails to and from a structured format for kotlinx.serialization, using
 * a singleton serializer with thirteen required elements. The descriptor fixes each element's name
 * and index, and childSerializers gives the serializer for each index in the same order.
 * deserialize reads elements by those same indexes. Writing is handed to the class's `write$Self`
 * between beginStructure and endStructure. Reading collects each decoded element into a local,
 * records it in a bit mask and passes the mask and values to a constructor of
 * CommerceProfileDetails. Index n must mean the same field in the descriptor, in childSerializers
 * and in the branches of deserialize.
 */
package service.user.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommerceProfileDetailsSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<com.evdarex.diy.service.user.data.datasource.CommerceProfileDetails> {
    /**
     * The descriptor is built once, when the object is initialised. The 13 passed here matches the
     * number of addElement calls below, and `this` ties the descriptor back to this serializer.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
        "com.evdarex.diy.service.user.data.datasource.CommerceProfileDetails",
        this,
        13
    ).apply {
        // Each addElement call takes the next index, so firstName is 0 and profileType is 12, and
        // false marks the element as not optional. Reordering these lines changes the index that
        // deserialize and childSerializers expect.
        addElement("firstName", false)
        addElement("lastName", false)
        addElement("country", false)
        addElement("email", false)
        addElement("profileId", false)
        addElement("professionalType", false)
        addElement("personaType", false)
        addElement("origin", false)
        addElement("zipCode", false)
        addElement("phone", false)
        addElement("commerceId", false)
        addElement("receiveEmail", false)
        addElement("profileType", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    /**
     * Position n holds the serializer for element n. Indexes 0 to 10 are strings, index 11 is a
     * Boolean for receiveEmail, and index 12 is a string for profileType.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            kotlinx.serialization.internal.StringSerializer, // firstName
            kotlinx.serialization.internal.StringSerializer, // lastName
            kotlinx.serialization.internal.StringSerializer, // country
            kotlinx.serialization.internal.StringSerializer, // email
            kotlinx.serialization.internal.StringSerializer, // profileId
            kotlinx.serialization.internal.StringSerializer, // professionalType
            kotlinx.serialization.internal.StringSerializer, // personaType
            kotlinx.serialization.internal.StringSerializer, // origin
            kotlinx.serialization.internal.StringSerializer, // zipCode
            kotlinx.serialization.internal.StringSerializer, // phone
            kotlinx.serialization.internal.StringSerializer, // commerceId
            kotlinx.serialization.internal.BooleanSerializer, // receiveEmail
            kotlinx.serialization.internal.StringSerializer, // profileType
        )

    override fun serialize(
        encoder: Encoder,
        value: com.evdarex.diy.service.user.data.datasource.CommerceProfileDetails,
    ) {
        val serialDesc = descriptor
        // beginStructure opens the composite output that `write$Self` writes every element into,
        // and endStructure closes it once that call returns.
        val output = encoder.beginStructure(serialDesc)
        com.evdarex.diy.service.user.data.datasource.CommerceProfileDetails.`write$Self`(
            value,
            output,
            serialDesc
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): com.evdarex.diy.service.user.data.datasource.CommerceProfileDetails {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var index: Int
        // Despite its name, readFieldCount is a bit mask in which bit n is set once element n has
        // been read. Reading only firstName and email gives 0x1 or 0x8 = 0x9, and reading all
        // thirteen gives 0x1FFF.
        var readFieldCount = 0


        // Each element starts as null, so an element absent from the input stays null and its bit
        // in the mask stays clear.
        var firstName: String? = null
        var lastName: String? = null
        var country: String? = null
        var email: String? = null
        var profileId: String? = null
        var professionalType: String? = null
        var personaType: String? = null
        var origin: String? = null
        var zipCode: String? = null
        var phone: String? = null
        var commerceId: String? = null
        // receiveEmail cannot be null, so an absent element leaves it false with bit 0x800 clear.
        var receiveEmail: Boolean = false
        var profileType: String? = null

        loop@ while (true) {
            // decodeElementIndex returns the index of the next element in whatever order the input
            // holds them, and -1 once the structure is exhausted. Any value outside 0 to 12
            // reaches the else branch and throws UnknownFieldException.
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    firstName = input.decodeStringElement(serialDesc, index)
                    // A repeated element overwrites the earlier value, and OR-ing the same bit
                    // again leaves the mask unchanged.
                    readFieldCount = readFieldCount or 0x00000001
                }

                1 -> {
                    lastName = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000002
                }

                2 -> {
                    country = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000004
                }

                3 -> {
                    email = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000008
                }

                4 -> {
                    profileId = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000010
                }

                5 -> {
                    professionalType = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000020
                }

                6 -> {
                    personaType = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000040
                }

                7 -> {
                    origin = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000080
                }

                8 -> {
                    zipCode = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000100
                }

                9 -> {
                    phone = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000200
                }

                10 -> {
                    commerceId = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000400
                }

                11 -> {
                    // Index 11 is the only Boolean element, so it uses decodeBooleanElement
                    // instead of decodeStringElement.
                    receiveEmail = input.decodeBooleanElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00000800
                }

                12 -> {
                    profileType = input.decodeStringElement(serialDesc, index)
                    readFieldCount = readFieldCount or 0x00001000
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // Reached only after the loop ends on -1; an exception thrown inside the loop skips this
        // call.
        input.endStructure(serialDesc)

        // The argument order must match the constructor: the mask first, then the thirteen values
        // in descriptor order, then null.
        return com.evdarex.diy.service.user.data.datasource.CommerceProfileDetails(
            readFieldCount,
            firstName,
            lastName,
            country,
            email,
            profileId,
            professionalType,
            personaType,
            origin,
            zipCode,
            phone,
            commerceId,
            receiveEmail,
            profileType,
            null
        )
    }
}
