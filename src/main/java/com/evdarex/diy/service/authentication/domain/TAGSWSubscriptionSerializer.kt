/*
 * Reads and writes a TAGSWSubscription as a structure with one optional element, "tips", whose
 * content TipsSerializer handles. Decoding loops over element indices until the decoder reports
 * done and keeps the tips value. When tips never appears, it falls back to the no-argument
 * constructor. Encoding writes the tips element.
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
object TAGSWSubscriptionSerializer : GeneratedSerializer<TAGSWSubscription> {
	/**
	 * The count of 1 and the addElement order fix tips at index 0, which the decode loop relies
	 * on; the true flag lets input omit it.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.evdarex.diy.service.authentication.domain.TAGSWSubscription",
										this,
										1)
		.apply { addElement("tips", true) }

	/**
	 * Listed in descriptor element order, so index 0 maps to TipsSerializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TipsSerializer)

	override fun deserialize(decoder: Decoder): TAGSWSubscription {
		return decoder.decodeStructure(descriptor) {
			var tips: Tips? = null

			loop@ while (true) {
				when (val i = decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> break@loop
					// The earlier tips value is passed back in, so a repeated key is decoded with
					// the previous value available.
					0                            -> tips = decodeSerializableElement(descriptor,
																					 i,
																					 TipsSerializer,
																					 tips)

					else                         -> throw UnknownFieldException(i)
				}
			}

			// A missing element keeps the constructor default
			if (tips != null) TAGSWSubscription(tips) else TAGSWSubscription()
		}
	}

	/**
	 * No default check is made, so tips is written on every call, even when it holds the default.
	 */
	override fun serialize(encoder: Encoder, value: TAGSWSubscription) {
		encoder.encodeStructure(descriptor) {
			encodeSerializableElement(descriptor, 0, TipsSerializer, value.tips)
		}
	}
}
