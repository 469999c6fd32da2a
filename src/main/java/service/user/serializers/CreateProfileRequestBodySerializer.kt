/*
 * Converts CreateProfileRequestBody, which has one required element named profile, by nesting
 * CommerceProfileDetailsSerializer for that element. Writing goes through the class's `write$Self`
 * inside a single structure. Reading decodes the nested profile, records bit 0x1 in a mask and
 * builds the body from the mask and the value.
 */
package service.user.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CreateProfileRequestBodySerializer :
    kotlinx.serialization.internal.GeneratedSerializer<com.evdarex.diy.service.user.data.datasource.CreateProfileRequestBody> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
        "com.evdarex.diy.service.user.data.datasource.CreateProfileRequestBody",
        this,
        1
    ).apply {
        // profile takes index 0, the only index deserialize accepts, and the descriptor was sized
        // for exactly one element.
        addElement("profile", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    /**
     * Index 0 is handled by CommerceProfileDetailsSerializer, so the profile is written and read
     * as its own thirteen-element structure.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            CommerceProfileDetailsSerializer,
        )

    override fun serialize(
        encoder: Encoder,
        value: com.evdarex.diy.service.user.data.datasource.CreateProfileRequestBody,
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        com.evdarex.diy.service.user.data.datasource.CreateProfileRequestBody.`write$Self`(
            value,
            output,
            serialDesc
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): com.evdarex.diy.service.user.data.datasource.CreateProfileRequestBody {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var index: Int
        // This is a bit mask, not a count: it is 0x1 if profile was read and 0 if the input had no
        // profile element.
        var readFieldCount = 0


        var profile: com.evdarex.diy.service.user.data.datasource.CommerceProfileDetails? = null

        loop@ while (true) {
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The current profile, null the first time, is passed in as the previous
                    // value. If the key repeats, the newly decoded result is assigned over it.
                    profile =
                        input.decodeSerializableElement(
                            serialDesc,
                            index,
                            CommerceProfileDetailsSerializer,
                            profile
                        )
                    readFieldCount = readFieldCount or 0x00000001
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)

        // profile can still be null here when the element was absent. The mask, the value and null
        // are passed in that order.
        return com.evdarex.diy.service.user.data.datasource.CreateProfileRequestBody(
            readFieldCount,
            profile,
            null
        )
    }
}
