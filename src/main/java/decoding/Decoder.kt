/*
 * Declares the reading side of serialization, with one call each for primitives, enums, inline
 * values, nested structures and the not-null mark. `decodeSerializableValue` hands this decoder to
 * a deserializer, which then picks which of those calls to make.
 */
package decoding

import descriptors.SerialDescriptor
import serialization.KSerializer

public interface Decoder {
    public fun decodeNotNullMark(): Boolean

    public fun decodeBoolean(): Boolean

    public fun decodeByte(): Byte

    public fun decodeShort(): Short

    public fun decodeInt(): Int

    public fun decodeLong(): Long

    public fun decodeFloat(): Float

    public fun decodeDouble(): Double

    public fun decodeChar(): Char

    public fun decodeString(): String

    public fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    public fun decodeInline(descriptor: SerialDescriptor): Decoder

    public fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder

    public fun <T> decodeSerializableValue(deserializer: KSerializer<T>): T = deserializer.deserialize(this)
}
