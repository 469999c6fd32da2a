/*
 * Converts ColorDetailApiModel, a 25-element color record, to and from kotlinx.serialization
 * formats. The order of the addElement calls in init fixes each element's index. That same index
 * selects the entry in childSerializers, the branch in deserialize and the position of the
 * constructor argument, so all four must be changed together. deserialize keeps one local per
 * element plus a presence mask, and builds the model once the decoder reports the end. serialize
 * hands the writing to the model's write$Self. Only colorNumber and id are declared required;
 * every other element is optional.
 */
package app.colors2

import com.evdarex.diy.service.colors.data.datasource.api.model.ColorDetailApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.LabApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.*

/**
 * Serializer for [ColorDetailApiModel].
 */
internal object ColorDetailApiModelSerializer : GeneratedSerializer<ColorDetailApiModel> {
    override val descriptor: SerialDescriptor

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    init {
        // The 25 elements occupy bits 0 to 24 of allMask. An Int holds at most 32 such bits.
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.evdarex.diy.service.colors.data.datasource.api.model.ColorDetailApiModel", this, 25)
        // The second argument false marks colorNumber, index 0, as required. Elements passing true
        // are optional.
        serialClassDesc.addElement("colorNumber", false)
        serialClassDesc.addElement("colorNumberDisplay", true)
        serialClassDesc.addElement("coordinatingColors", true)
        serialClassDesc.addElement("description", true)
        // id is index 4. Together with colorNumber, it is the only element declared required.
        serialClassDesc.addElement("id", false)
        serialClassDesc.addElement("name", true)
        serialClassDesc.addElement("lrv", true)
        serialClassDesc.addElement("colorFamilyNames", true)
        serialClassDesc.addElement("brandedCollectionNames", true)
        serialClassDesc.addElement("brandKey", true)
        serialClassDesc.addElement("red", true)
        serialClassDesc.addElement("green", true)
        serialClassDesc.addElement("blue", true)
        serialClassDesc.addElement("hue", true)
        serialClassDesc.addElement("saturation", true)
        serialClassDesc.addElement("lightness", true)
        serialClassDesc.addElement("hex", true)
        serialClassDesc.addElement("colorStripColors", true)
        serialClassDesc.addElement("similarColors", true)
        serialClassDesc.addElement("ignore", true)
        serialClassDesc.addElement("status", true)
        serialClassDesc.addElement("lab", true)
        serialClassDesc.addElement("attributes", true)
        serialClassDesc.addElement("isExterior", true)
        serialClassDesc.addElement("isInterior", true)

        descriptor = serialClassDesc
    }

    // Entries must follow the descriptor's indices. The lazy entries at 2, 7, 8, 18 and 22 are
    // cast to KSerializer<Any> so that nullable can wrap them. Entries 3 and 17 are used as they
    // are.
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer,
            (ColorDetailApiModel.`$childSerializers`[2].value as KSerializer<Any>).nullable,
            ColorDetailApiModel.`$childSerializers`[3].value,
            IntSerializer,
            StringSerializer.nullable,
            StringSerializer,
            (ColorDetailApiModel.`$childSerializers`[7].value as KSerializer<Any>).nullable,
            (ColorDetailApiModel.`$childSerializers`[8].value as KSerializer<Any>).nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            ColorDetailApiModel.`$childSerializers`[17].value,
            (ColorDetailApiModel.`$childSerializers`[18].value as KSerializer<Any>).nullable,
            StringSerializer,
            StringSerializer,
            LabApiModelSerializer,
            (ColorDetailApiModel.`$childSerializers`[22].value as KSerializer<Any>).nullable,
            BooleanSerializer,
            BooleanSerializer
        )

    // Reads elements until the decoder reports the end, then builds the model. An index the
    // descriptor does not define aborts with UnknownFieldException, and endStructure is never
    // reached.
    override fun deserialize(decoder: Decoder): ColorDetailApiModel {
        var allMask = 0
        var out0: String? = null
        var out1: String? = null
        var out2: List<*>? = null
        var out3: List<*>? = null
        // id stays 0 when its element never arrives.
        var out4 = 0
        var out5: String? = null
        var out6: String? = null
        var out7: List<*>? = null
        var out8: List<*>? = null
        var out9: String? = null
        var out10: String? = null
        var out11: String? = null
        var out12: String? = null
        var out13: String? = null
        var out14: String? = null
        var out15: String? = null
        var out16: String? = null
        var out17: List<*>? = null
        var out18: List<*>? = null
        var out19: String? = null
        var out20: String? = null
        var out21: LabApiModel? = null
        var out22: List<*>? = null
        // isExterior and isInterior stay false when their elements are absent.
        var out23 = false
        var out24 = false


        val input = decoder.beginStructure(descriptor)
        // Lazy entries of the model's child serializer array are indexed by element index. Only
        // slots 2, 3, 7, 8, 17, 18 and 22 are read here.
        val lazySerializer = ColorDetailApiModel.`$childSerializers`

        // allMask gets one bit per element read
        @Suppress("NAME_SHADOWING") var flag = true
        // Elements arrive in the decoder's order, not in index order. Each branch therefore writes
        // its own local and sets its own bit, and a repeated string element overwrites the earlier
        // value.
        while (flag) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    out0 = input.decodeStringElement(descriptor, 0)
                    allMask = allMask or (1 shl 0)
                }
                1 -> {
                    out1 = input.decodeStringElement(descriptor, 1)
                    allMask = allMask or (1 shl 1)
                }
                2 -> {
                    // coordinatingColors goes through the nullable decode, with the list read so
                    // far as the previous value. A null leaves out2 null but still sets bit 2.
                    out2 = input.decodeNullableSerializableElement(descriptor, 2, lazySerializer[2].value, out2) as List<*>?
                    allMask = allMask or (1 shl 2)
                }
                3 -> {
                    // This element is decoded without the nullable wrapper used for elements 2, 7,
                    // 8, 18 and 22, which matches its non-nullable entry in childSerializers.
                    out3 = input.decodeSerializableElement(descriptor, 3, lazySerializer[3].value, out3) as List<*>?
                    allMask = allMask or (1 shl 3)
                }
                4 -> {
                    out4 = input.decodeIntElement(descriptor, 4)
                    allMask = allMask or (1 shl 4)
                }
                5 -> {
                    // name is read through StringSerializer in nullable form. An explicit null
                    // leaves out5 null while still setting bit 5.
                    out5 = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, out5) as String?
                    allMask = allMask or (1 shl 5)
                }
                6 -> {
                    // lrv is read as a string, which matches StringSerializer at index 6.
                    out6 = input.decodeStringElement(descriptor, 6)
                    allMask = allMask or (1 shl 6)
                }
                7 -> {
                    out7 = input.decodeNullableSerializableElement(descriptor, 7, lazySerializer[7].value, out7) as List<*>?
                    allMask = allMask or (1 shl 7)
                }
                8 -> {
                    out8 = input.decodeNullableSerializableElement(descriptor, 8, lazySerializer[8].value, out8) as List<*>?
                    allMask = allMask or (1 shl 8)
                }
                9 -> {
                    out9 = input.decodeStringElement(descriptor, 9)
                    allMask = allMask or (1 shl 9)
                }
                10 -> {
                    out10 = input.decodeStringElement(descriptor, 10)
                    allMask = allMask or (1 shl 10)
                }
                11 -> {
                    out11 = input.decodeStringElement(descriptor, 11)
                    allMask = allMask or (1 shl 11)
                }
                12 -> {
                    out12 = input.decodeStringElement(descriptor, 12)
                    allMask = allMask or (1 shl 12)
                }
                13 -> {
                    out13 = input.decodeStringElement(descriptor, 13)
                    allMask = allMask or (1 shl 13)
                }
                14 -> {
                    out14 = input.decodeStringElement(descriptor, 14)
                    allMask = allMask or (1 shl 14)
                }
                15 -> {
                    out15 = input.decodeStringElement(descriptor, 15)
                    allMask = allMask or (1 shl 15)
                }
                16 -> {
                    out16 = input.decodeStringElement(descriptor, 16)
                    allMask = allMask or (1 shl 16)
                }
                17 -> {
                    // Like index 3, colorStripColors uses the non-nullable decode, matching its
                    // plain entry in childSerializers.
                    out17 = input.decodeSerializableElement(descriptor, 17, lazySerializer[17].value, out17) as List<*>?
                    allMask = allMask or (1 shl 17)
                }
                18 -> {
                    out18 = input.decodeNullableSerializableElement(descriptor, 18, lazySerializer[18].value, out18) as List<*>?
                    allMask = allMask or (1 shl 18)
                }
                19 -> {
                    out19 = input.decodeStringElement(descriptor, 19)
                    allMask = allMask or (1 shl 19)
                }
                20 -> {
                    out20 = input.decodeStringElement(descriptor, 20)
                    allMask = allMask or (1 shl 20)
                }
                21 -> {
                    // lab is decoded by LabApiModelSerializer, with any lab value read earlier
                    // passed as the previous value.
                    out21 = input.decodeSerializableElement(descriptor, 21, LabApiModelSerializer, out21) as LabApiModel?
                    allMask = allMask or (1 shl 21)
                }
                22 -> {
                    out22 = input.decodeNullableSerializableElement(descriptor, 22, lazySerializer[22].value, out22) as List<*>?
                    allMask = allMask or (1 shl 22)
                }
                23 -> {
                    out23 = input.decodeBooleanElement(descriptor, 23)
                    allMask = allMask or (1 shl 23)
                }
                24 -> {
                    out24 = input.decodeBooleanElement(descriptor, 24)
                    // Bit 24 is 1 shl 24 = 16777216. Reading all 25 elements gives (1 shl 25) - 1
                    // = 33554431.
                    allMask = allMask or (1 shl 24)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // After the mask, the arguments follow element index order and end with a null. If only
        // colorNumber and id are read, the mask is 1 + 16 = 17.
        return ColorDetailApiModel(
            allMask,
            out0 as String?,
            out1 as String?,
            out2,
            out3,
            out4,
            out5 as String?,
            out6 as String?,
            out7,
            out8,
            out9 as String?,
            out10 as String?,
            out11 as String?,
            out12 as String?,
            out13 as String?,
            out14 as String?,
            out15 as String?,
            out16 as String?,
            out17,
            out18,
            out19 as String?,
            out20 as String?,
            out21,
            out22,
            out23,
            out24,
            null
        )
    }

    // Opens the structure, lets the model's write$Self emit the elements against this descriptor,
    // then closes it. The begin and end calls must surround the write.
    override fun serialize(encoder: Encoder, value: ColorDetailApiModel) {
        val output = encoder.beginStructure(descriptor)
        ColorDetailApiModel.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
