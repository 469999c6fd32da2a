/*
 * Reads and writes Tips as a structure with one optional element, "email", whose content
 * EmailSubscriptionSerializer handles. Decoding reads indices until the decoder reports done and
 * throws on any index other than 0. When email never appears, it builds Tips() so the constructor
 * default applies. Encoding always writes the email element, and TAGSWSubscriptionSerializer nests
 * this serializer for its tips.
 */
package com.evdarex.diy.service.authentication.domain

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TipsSerializer : GeneratedSerializer<Tips> {
	/**
	 * The single addElement call puts email at index 0, and the true flag marks it as optional in
	 * the input.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.evdarex.diy.service.authentication.domain.Tips",
										this,
										1)
		.apply { addElement("email", true) }

	/**
	 * Order matches the descriptor, so index 0 maps to EmailSubscriptionSerializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EmailSubscriptionSerializer)

	override fun deserialize(decoder: Decoder): Tips {
		return decoder.decodeStructure(descriptor) {
			var email: EmailSubscription? = null

			loop@ while (true) {
				when (val i = decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> break@loop
					// The prior email value is passed along, so a repeated key is decoded with the
					// previous value available.
					0                            -> email = decodeSerializableElement(descriptor,
																					  i,
																					  EmailSubscriptionSerializer,
																					  email)

					else                         -> throw UnknownFieldException(i)
				}
			}

			// A missing element keeps the constructor default
			if (email != null) Tips(email) else Tips()
		}
	}

	/**
	 * Writes email at index 0 with no default check, so the output always contains it.
	 */
	override fun serialize(encoder: Encoder, value: Tips) {
		encoder.encodeStructure(descriptor) {
			encodeSerializableElement(descriptor,
									  0,
									  EmailSubscriptionSerializer,
									  value.email)
		}
	}
}
