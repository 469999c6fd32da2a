/*
 * Encodes and decodes SWAccount as a structure with two optional elements, data and subscriptions.
 * Encoding delegates element writing to SWAccount.writeSelf. Decoding reads elements by index in
 * whatever order the input gives them, records each one found in a bit mask, and passes that mask
 * to the SWAccount constructor together with the values.
 */
package com.evdarex.diy.service.authentication.domain

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object SWAccountSerializer : GeneratedSerializer<SWAccount> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evdarex.diy.service.authentication.domain.SWAccount", this, 2).apply {
            // The true flag marks the element optional, so input may omit it.
            addElement("data", true)
            addElement("subscriptions", true)
        }

    /**
     * Array order must match element indices 0 and 1 of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(AccountDataSerializer, SubscriptionsSerializer)
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: SWAccount) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        SWAccount.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SWAccount {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements found in the input
        var seen = 0
        var data: AccountData? = null
        var subscriptions: Subscriptions? = null
            
        mainLoop@ while (true) {
            // Loops until DECODE_DONE; any index other than 0 or 1 raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE ->
                    break@mainLoop

                0 -> {
                    data = input.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = AccountDataSerializer, previousValue = data)
                    // Input holding only subscriptions ends with seen = 2 and data still null.
                    seen = seen or 1
                }

                1 -> {
                    subscriptions = input.decodeSerializableElement(descriptor = descriptor, index = 1, deserializer = SubscriptionsSerializer, previousValue = subscriptions)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Absent elements stay null; an empty structure gives seen = 0 with both values null.
        return SWAccount(seen, data, subscriptions, null)
    }
}
