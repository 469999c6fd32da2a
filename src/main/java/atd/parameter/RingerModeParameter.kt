/*
 * Reports whether the ramping ringer is enabled as a device parameter, reading it from a system
 * service whose name is built at run time by decode. getSDKReferenceNumber checks the API level,
 * decodes the service name, looks the service up and returns either a boolean success or a failure
 * reason. The companion holds shared static state: a byte table that decodeName uses to build
 * reflective method names, an encoded table and width for decode's pair cipher, and counters kept
 * modulo 128. The companion init fills both tables before any decode can run, and decode hands
 * back its result only through result[0].
 */
package atd.parameter

import android.app.Application
import android.graphics.PointF
import android.media.AudioManager
import android.os.Build
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import atd.cipher.CipherState
import atd.reflection.MethodCache
import atd.source.ApplicationDataSource
import atd.source.DataSource
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method
import unnamed.IndexMath

/**
 * Returns [DeviceParameterResult.Success.BooleanValue] resulting from calling
 * [android.media.AudioManager.isRampingRingerEnabled], or [DeviceParameterResult.Failure]
 * when no [AudioManager] is available or the API level is below 33, where that method is missing.
 */
class RingerModeParameter private constructor(
    private val application: Application,
    private val dataSource: DataSource
) : com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData() {

    /**
     * The public constructor wraps the application in an ApplicationDataSource, so only the
     * private constructor takes a DataSource directly.
     */
    constructor(application: Application) : this(application, ApplicationDataSource(application))

    override fun getSDKReferenceNumber(): DeviceParameterResult {
        // The read counters only move modulo 128 and feed nothing into the returned result.
        val state = readState + 63
        readStateNext = state % 128
        // The API-level check comes before any decoding or service lookup, so below 33 no
        // reflective method is loaded and the call returns UNSUPPORTED_OR_DEPRECATED.
        if (Build.VERSION.SDK_INT < 33) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        val length = 4 - TextUtils.lastIndexOf("", '0', 0)
        // getMode(0) reads the mode bits of a zero spec, which are zero, so the key is 72.
        val key = (72 - View.MeasureSpec.getMode(0)).toByte()
        val decoded = arrayOfNulls<Any>(1)
        // decode stores its String in decoded[0], and the cast below needs that slot to be filled.
        decode(length, key, "", decoded)
        // intern returns the pooled instance of the decoded name; the service returned may be null
        // or another type, which the type check below handles.
        val systemService = application.getSystemService((decoded[0] as java.lang.String).intern())
        val manager: AudioManager?
        if (systemService is AudioManager) {
            readStateNext = (readState + 17) % 128
            manager = systemService
        } else {
            manager = null
        }
        // A null manager, from a null or non-AudioManager service, maps to NULL_OR_BLANK rather
        // than throwing.
        if (manager != null) {
            return DeviceParameterResult.Success.BooleanValue(manager.isRampingRingerEnabled)
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        /**
         * Byte table read by decodeName at offsets counted up from 3; set by initNameBytes during
         * class init.
         */
        private var nameBytes: ByteArray? = null
        private var nameKey = 0
        /**
         * Encoded cipher grid; decode passes each char through a reflective method to get the
         * table it indexes.
         */
        private var encodedTable: CharArray? = null
        /**
         * Encoded grid width; decoded like the table chars and used as the row length in index =
         * row * width + column.
         */
        private var encodedWidth = '\u0000'
        /**
         * All six counters stay in 0..127 through modulo 128; several branches in decode test the
         * parity of their sums.
         */
        private var decodeState = 0
        private var decodeStateNext = 0
        private var initState = 0
        private var initStateNext = 0
        private var readState = 0
        private var readStateNext = 0

        /**
         * Runs once on class load, so nameBytes and encodedTable are set before decodeName or
         * decode can read them, and the counters start at 0 and 1.
         */
        init {
            initNameBytes()
            decodeState = 0
            decodeStateNext = 1
            initState = 0
            initStateNext = 1
            readState = 0
            readStateNext = 1
            initTable()
            View.MeasureSpec.getMode(0)
            ViewConfiguration.getLongPressTimeout()
            initState = (initStateNext + 43) % 128
        }

        // Builds a method name from the byte table for the reflective lookups
        private fun decodeName(count: Short, start: Short, offsetSeed: Short): String {
            // The output length is 1 - count * 3 and the offset starts at 3 - offsetSeed * 3;
            // every call here passes count 0, so the length is 1 and the loop returns after
            // storing the first byte, before any table read.
            val bytes = nameBytes
            var value = start + 65
            val length = 1 - count * 3
            var offset = 3 - offsetSeed * 3
            val out = ByteArray(length)
            var position: Int
            if (bytes == null) {
                // With no table, the start value is folded with the offset before the first byte
                // is stored.
                value = -value + offset
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                offset++
                out[position] = value.toByte()
                if (next == length) {
                    // The String(bytes, hibyte) constructor widens each byte to a char whose high
                    // byte is 0.
                    return java.lang.String(out, 0).toString()
                }
                // Each later byte is the previous value minus the table byte at the advanced
                // offset.
                value = -bytes!![offset] + value
                position = next
            }
        }

        @JvmStatic
        fun initTable() {
            // Table and width are assigned together, and decode reads both.
            encodedTable = charArrayOf()
            encodedWidth = '\u4d59'
        }

        // Decodes an encoded string into result[0] with a pair cipher over the decoded table
        private fun decode(length: Int, key: Byte, encoded: String?, result: Array<Any?>) {
            val entry = decodeStateNext + 85
            decodeState = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            // A null encoded string leaves chars null; the odd tail and the pair loop dereference
            // it, so any positive length needs a non-null input.
            val chars = encoded?.toCharArray()
            val state = CipherState()
            var table = encodedTable
            val intType = Integer.TYPE
            // A null table skips this conversion, and the raw reference is used below.
            if (table != null) {
                val step = decodeState + 39
                decodeStateNext = step % 128
                val size: Int
                val decodedTable: CharArray
                if (step % 2 == 0) {
                    size = table.size
                    decodedTable = CharArray(size)
                } else {
                    size = table.size
                    decodedTable = CharArray(size)
                }
                for (position in 0 until size) {
                    decodeState = (decodeStateNext + 47) % 128
                    val original = table[position]
                    val decodedChar = try {
                        // The reflective Method is cached under an id; when it is absent it is
                        // loaded with a name from decodeName and one int parameter, then invoked
                        // statically with the char code.
                        var method: Any? = MethodCache.find(-317146529)
                        if (method == null) {
                            val id = TextUtils.lastIndexOf("", '0') + 2159
                            val type = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val nameLength = 37 - nanos.compareTo(0L)
                            val base = 0.toByte()
                            val same = base
                            method = MethodCache.load(id, type, nameLength, 829471823, false,
                                decodeName(base.toShort(), same.toShort(), same.toShort()), arrayOf<Class<*>>(intType))
                        }
                        (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        // InvocationTargetException wraps what the invoked method threw, so
                        // rethrowing its cause surfaces that exception and falls back to the
                        // wrapper when there is none.
                        throw e.cause ?: e
                    }
                    decodedTable[position] = decodedChar
                }
                // All later lookups index this converted table, not the encoded one.
                table = decodedTable
            }
            val widthSeed = encodedWidth
            // The width goes through the same cached method as the table chars, keyed by the same
            // id.
            val width = try {
                var method: Any? = MethodCache.find(-317146529)
                if (method == null) {
                    val id = 2158 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val type = (48 - AndroidCharacter.getMirror('0').code).toChar()
                    val nameLength = (ViewConfiguration.getTouchSlop() shr 8) + 36
                    val base = 0.toByte()
                    val same = base
                    method = MethodCache.load(id, type, nameLength, 829471823, false,
                        decodeName(base.toShort(), same.toShort(), same.toShort()), arrayOf<Class<*>>(intType))
                }
                (method as Method).invoke(null, widthSeed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val pairEnd: Int
            // Odd lengths decode the last char alone and pairs stop before it; for example, length
            // 5 gives pairEnd 4, pairs (0,1) and (2,3), and output[4] = chars[4] - key.
            if (length % 2 != 0) {
                val step = decodeState + 25
                decodeStateNext = step % 128
                if (step % 2 == 0) {
                    pairEnd = length + 39
                    output[pairEnd] = (chars!![pairEnd].code * key).toChar()
                } else {
                    pairEnd = length - 1
                    output[pairEnd] = (chars!![pairEnd].code - key).toChar()
                }
            } else {
                pairEnd = length
            }
            // Pairs are read two chars at a time from state.index, and the shared CipherState is
            // passed to the reflective methods, whose row and column fields are read after each
            // call.
            if (pairEnd > 1) {
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= pairEnd) {
                        break
                    }
                    val first = chars!![index]
                    state.firstChar = first
                    val second = chars[index + 1]
                    state.secondChar = second
                    // Identical chars are undone by subtracting the key from each; for example,
                    // key 72 turns code 200 into 128.
                    if (first == second) {
                        output[index] = (first.code - key).toChar()
                        index++
                        output[index] = (second.code - key).toChar()
                    } else {
                        // This reflective call takes the state and the width, and its int result
                        // is compared with state.secondColumn to choose the same-column rule.
                        val column = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method: Any? = MethodCache.find(835518319)
                            if (method == null) {
                                val id = MotionEvent.axisFromString("") + 1259
                                val type = (KeyEvent.normalizeMetaState(0) + 34414).toChar()
                                val distance = PointF.length(0.0f, 0.0f)
                                val nameLength = (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 41
                                val base = 0.toByte()
                                val shifted = (base + 2).toByte()
                                val name = decodeName(base.toShort(), shifted.toShort(), (shifted - 2).toByte().toShort())
                                val objectType = Any::class.java
                                val types = arrayOf<Class<*>>(
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType, objectType
                                )
                                method = MethodCache.load(id, type, nameLength, -307955329, false, name, types)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        if (column == secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method: Any? = MethodCache.find(-758961112)
                                if (method == null) {
                                    val id = TextUtils.indexOf("", '0', 0, 0) + 2224
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val type = (zoomControlsTimeout.compareTo(0L) + 53069).toChar()
                                    val nameLength = 21 - TextUtils.getOffsetAfter("", 0)
                                    val base = 0.toByte()
                                    val name = decodeName(base.toShort(), (base.toInt() or 0x39).toByte().toShort(), base.toShort())
                                    val objectType = Any::class.java
                                    val types = arrayOf<Class<*>>(
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    method = MethodCache.load(id, type, nameLength, 246098488, false, name, types)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Grid cells are row-major, so index = row * width + column; for
                            // example, width 5, row 2 and column 3 give 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val target = state.index
                            output[target] = table!![firstIndex]
                            output[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // In the same row, both columns pass through IndexMath.wrap with the
                            // width and 1, and the new columns are written back into the state
                            // before they index the table.
                            if (firstRow == secondRow) {
                                val firstColumn = IndexMath.wrap(state.firstColumn, width.code, 1, width.code)
                                state.firstColumn = firstColumn
                                val shiftedSecondColumn = IndexMath.wrap(secondColumn, width.code, 1, width.code)
                                state.secondColumn = shiftedSecondColumn
                                val target = state.index
                                output[target] = table!![firstRow * width.code + firstColumn]
                                output[target + 1] = table[secondRow * width.code + shiftedSecondColumn]
                                decodeStateNext = (decodeState + 101) % 128
                            } else {
                                // With different rows and columns, each char takes the other's
                                // column in its own row; for example, width 5, rows 1 and 3 and
                                // columns 2 and 4 give indexes 9 and 17.
                                val secondIndex = secondRow * width.code + state.firstColumn
                                val target = state.index
                                output[target] = table!![firstRow * width.code + secondColumn]
                                output[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Moves on to the next pair, since state.index is both the loop cursor and the
                    // output position.
                    state.index += 2
                }
            }
            var position = 0
            while (position < length) {
                // As the last step, every output char, the odd tail included, is XORed with
                // 0x359a.
                output[position] = (output[position].code xor 0x359a).toChar()
                position++
                decodeState = (decodeStateNext + 107) % 128
            }
            // The result is returned only through result[0], which the caller casts to String.
            result[0] = String(output)
        }

        @JvmStatic
        fun initNameBytes() {
            // Called from init before initTable, and decodeName reads nameBytes.
            nameBytes = byteArrayOf()
            nameKey = 16
        }
    }
}
