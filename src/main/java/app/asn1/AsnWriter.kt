/*
 * Wraps one untyped target object and casts it to the type each method needs. The same class
 * therefore serves as an ASN.1 TLV writer over a ByteArrayOutputStream, a big-endian byte reader
 * over an InputStream, an analytics session controller over an AnalyticsService, a
 * Task-to-continuation bridge and a CameraSession failure handler. Encoding runs from writeObject,
 * writeObjects or writeNodes into each item's encodeTo, which writes back through this writer, and
 * the companion's octet counters match the sizes writeTag and writeLength emit.
 * checkForegroundSession and checkSession can both end in startSession through the shared
 * startNewSession flag. A method whose cast does not fit the target throws.
 */
package app.asn1

import android.app.ActivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import camera2.CameraSession
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.tasks.Task
import com.evdarex.diy.core.presentation.ext.CoroutineExt.OnCompleteListenerException
import app.compose2.ResumableContinuation
import app.brirotec.BriroTec
import listeners.FailureListener
import app.measurement.AnalyticsCore
import app.measurement.AnalyticsService
import app.measurement.ParsingState
import app.measurement.ParsingStateFactory
import readers.StreamReaderImpl
import streams.ByteStreamReader
import streams.ReaderParams
import streams.StreamReader
import tasks.TaskCallback
import tlv.DerTlvWriter
import tlv.DlTlvWriter
import tlv.TlvItem
import tlv.TlvNode
import writers.ByteWriter
import java.io.ByteArrayOutputStream
import java.io.InputStream

open class AsnWriter(var target: Any?) : ByteStreamReader, TaskCallback, ByteWriter, FailureListener {

    /**
     * Kind 3 wraps a mutable state holding false. Any other kind wraps BriroTec(5).
     */
    constructor(kind: Int) : this(if (kind == 3) mutableStateOf(false) else BriroTec(5))

    /**
     * Leaves target null, so every method that casts target fails until a target is supplied.
     */
    constructor() : this(null as Any?)

    /**
     * Both views wrap the same stream as this writer, so their output lands in the same buffer.
     */
    fun asDer(): DerTlvWriter = DerTlvWriter(target as ByteArrayOutputStream)

    fun asDl(): DlTlvWriter = DlTlvWriter(target as ByteArrayOutputStream)

    fun writeByte(byte: Int) {
        (target as ByteArrayOutputStream).write(byte)
    }

    fun writeBytes(data: ByteArray, offset: Int, count: Int) {
        (target as ByteArrayOutputStream).write(data, offset, count)
    }

    /**
     * Short form is one byte for values below 128. Otherwise bytes fill the 5-byte buffer from the
     * end, big-endian, and a count byte goes in front. For 300 (0x012C), index 4 gets 0x2C and
     * index 3 gets 0x01, the count byte 0x80 or (4 - 2) = 0x82 lands at index 2, and 82 01 2C is
     * written.
     */
    fun writeLength(length: Int) {
        if (length < 128) {
            writeByte(length)
            return
        }

        var value = length
        val buffer = ByteArray(5)
        var index = 5

        do {
            index--
            buffer[index] = value.toByte()
            // Unsigned shift brings any value to zero within four steps, so four length bytes plus
            // the count byte always fit the buffer.
            value = value ushr 8
        } while (value != 0)

        // Long form: a count octet with the high bit set, then the length bytes.
        index--
        buffer[index] = (0x80 or (4 - index)).toByte()
        writeBytes(buffer, index, 5 - index)
    }

    /**
     * Returns the byte as 0..255 and throws EndOfFileException rather than passing -1 on.
     */
    override fun readByte(): Short {
        val next = (target as InputStream).read()
        if (next == -1) {
            throw EndOfFileException()
        }
        return next.toShort()
    }

    /**
     * InputStream.skip may skip fewer bytes or none, so a one-byte read stands in for it and tells
     * end of stream apart from a stall. With 10 requested and 4 left, skip returns 4, the next
     * read returns -1, and 4 is returned.
     */
    override fun skip(length: Long): Long {
        val inputStream = target as InputStream
        if (length < 0) {
            return 0
        }

        var remaining = length
        while (remaining > 0) {
            var skipped = inputStream.skip(remaining)
            if (skipped <= 0) {
                if (inputStream.read() == -1) {
                    break
                }
                skipped = 1
            }
            remaining -= skipped
        }
        return length - remaining
    }

    /**
     * Runs startSession only when the session has timed out and the process importance is 100
     * (IMPORTANCE_FOREGROUND). A timed-out background process keeps startNewSession set, and a
     * later checkSession picks it up.
     */
    fun checkForegroundSession() {
        val analyticsService = target as AnalyticsService
        analyticsService.ensureActive()
        val analyticsCore = analyticsService.core as AnalyticsCore
        val session = analyticsCore.sessionSettings
        AnalyticsCore.checkSessionSettings(session)
        if (!session.isSessionTimedOut(System.currentTimeMillis())) {
            return
        }

        AnalyticsCore.checkSessionSettings(session)
        session.startNewSession.set(true)
        val memoryInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(memoryInfo)
        if (memoryInfo.importance != 100) {
            return
        }

        val logger = analyticsCore.logger
        AnalyticsCore.checkLogger(logger)
        logger.info.log("Detected application was in foreground")
        startSession(System.currentTimeMillis())
    }

    /**
     * Always records the time as last activity. It starts a session if this call found a timeout
     * or an earlier call left startNewSession set.
     */
    fun checkSession(time: Long) {
        val analyticsService = target as AnalyticsService
        analyticsService.ensureActive()
        analyticsService.ensureInitialized()
        val analyticsCore = analyticsService.core as AnalyticsCore
        val session = analyticsCore.sessionSettings
        AnalyticsCore.checkSessionSettings(session)
        if (session.isSessionTimedOut(time)) {
            AnalyticsCore.checkSessionSettings(session)
            session.startNewSession.set(true)
            analyticsCore.sessionTracker().onSessionTimedOut()
        }
        AnalyticsCore.checkSessionSettings(session)
        session.lastActivityTime.set(time)
        if (session.startNewSession.get()) {
            startSession(time)
        }
    }

    /**
     * If analytics is disabled, it returns before clearing startNewSession, so the flag stays set.
     * Otherwise the session id is the time in whole seconds (5,250 ms gives 5), which is stored as
     * the "_sid" property and logged with the "_s" event. A non-empty referrer is also logged as
     * "_ssr".
     */
    fun startSession(time: Long) {
        val analyticsService = target as AnalyticsService
        analyticsService.ensureActive()
        val analyticsCore = analyticsService.core as AnalyticsCore
        if (!analyticsCore.isEnabled()) {
            return
        }

        val session = analyticsCore.sessionSettings
        AnalyticsCore.checkSessionSettings(session)
        session.lastActivityTime.set(time)
        val elapsed = SystemClock.elapsedRealtime()
        val logger = analyticsCore.logger
        AnalyticsCore.checkLogger(logger)
        logger.info.logValue("Session started, time", elapsed)
        val sessionId = time / 1000L
        val service = analyticsCore.measurementService
        AnalyticsCore.checkMeasurementService(service)
        service.setUserProperty(time, sessionId, "auto", "_sid")
        AnalyticsCore.checkSessionSettings(session)
        session.sessionId.set(sessionId)
        session.startNewSession.set(false)
        val sessionBundle = Bundle()
        sessionBundle.putLong("_sid", sessionId)
        AnalyticsCore.checkMeasurementService(service)
        service.logEvent(time, sessionBundle, "auto", "_s")
        val referrer = session.referrer.get()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            AnalyticsCore.checkMeasurementService(service)
            service.logEvent(time, referrerBundle, "auto", "_ssr")
        }
    }

    /**
     * Big-endian: the high byte is read first, so bytes 0x01 then 0x02 give 258.
     */
    override fun readUint16(): Int {
        val high = readByte().toInt() shl 8
        return readByte().toInt() or high
    }

    /**
     * Reads until length bytes arrive or the stream ends. It throws only when the stream ends
     * before any byte is read, so a short read returns the smaller count and length 0 returns 0.
     */
    override fun readFully(length: Int, buffer: ByteArray): Int {
        var totalRead = 0
        var lastRead = 0

        while (totalRead < length) {
            lastRead = (target as InputStream).read(buffer, totalRead, length - totalRead)
            if (lastRead == -1) {
                break
            }
            totalRead += lastRead
        }

        if (totalRead == 0 && lastRead == -1) {
            throw EndOfFileException()
        }
        return totalRead
    }

    /**
     * Needs a BriroTec target, as built by the Int constructor for any kind other than 3.
     */
    override fun createReader(options: ReaderParams?): StreamReader {
        return StreamReaderImpl(target as BriroTec)
    }

    /**
     * Each node is converted to an item that encodes through this writer, so nested content goes
     * into the same target.
     */
    fun writeNodes(nodes: Array<TlvNode>) {
        for (node in nodes) {
            node.toItem().encodeTo(this, true)
        }
    }

    /**
     * Resumes the continuation exactly once. It uses task.h() when task.k() is true, otherwise
     * task.g(), and OnCompleteListenerException when that is null.
     */
    override fun onComplete(task: Task<*>) {
        val continuation = target as ResumableContinuation<Any?>
        if (task.k()) {
            continuation.resumeWith(Result.success(task.h()))
            return
        }

        val exception = task.g() ?: OnCompleteListenerException()
        continuation.resumeWith(Result.failure(exception))
    }

    override fun onFailure(throwable: Throwable) {
        val session = target as CameraSession
        // Pending callbacks run and are dropped under the session lock, so they fire at most once
        // even if failure is reported twice.
        synchronized(session.lock) {
            session.pendingCallbacks?.let { callbacks ->
                for (callback in callbacks) {
                    callback.b()
                }
                session.pendingCallbacks = null
            }
        }
        session.cleanup.release()
        val registry = session.registry
        registry.onConfigureFailed(session)
        synchronized(registry.registryLock) {
            registry.sessions.remove(session)
        }
    }

    override fun onSuccess(result: Any?) {
        // Nothing to do on success.
    }

    /**
     * Writes tag (if useExplicit), definite length, then content, so a 3-byte content with tag
     * 0x04 gives 04 03 and the three bytes.
     */
    fun writeTagged(tagByte: Int, useExplicit: Boolean, content: ByteArray) {
        writeOptionalTag(tagByte, useExplicit)
        writeLength(content.size)
        writeBytes(content, 0, content.size)
    }

    fun writeIndefinite(useExplicit: Boolean, tagByte: Int, nodes: Array<TlvNode>) {
        writeOptionalTag(tagByte, useExplicit)
        // 0x80 marks indefinite length. The two zero bytes after the nodes end the contents.
        writeByte(0x80)
        writeNodes(nodes)
        writeByte(0)
        writeByte(0)
    }

    /**
     * Tag numbers from 31 up use the high form: tagClass or 0x1F, then base-128 digits with the
     * high bit set on all but the last. For 200 this writes class|0x1F, 0x81, 0x48. Six bytes hold
     * the lead byte plus five 7-bit digits of an Int.
     */
    fun writeTag(tagClass: Int, tagNumber: Int) {
        if (tagNumber < 31) {
            writeByte(tagClass or tagNumber)
            return
        }

        val buffer = ByteArray(6)
        var index = buffer.size - 1
        buffer[index] = (tagNumber and 0x7F).toByte()
        var value = tagNumber
        while (value > 127) {
            value = value ushr 7
            buffer[--index] = ((value and 0x7F) or 0x80).toByte()
        }
        buffer[--index] = (tagClass or 0x1F).toByte()
        writeBytes(buffer, index, buffer.size - index)
    }

    fun writeOptionalTag(tagByte: Int, useExplicit: Boolean) {
        if (useExplicit) {
            writeByte(tagByte)
        }
    }

    fun writeObject(item: TlvItem) {
        item.encodeTo(this, true)
    }

    fun writeObjects(items: Array<TlvItem>) {
        for (item in items) {
            item.encodeTo(this, true)
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, and any other string gives a plain AsnWriter over
         * the stream.
         */
        fun ofEncoding(output: ByteArrayOutputStream, encoding: String): AsnWriter {
            return when (encoding) {
                "DER" -> DerTlvWriter(output)
                "DL" -> DlTlvWriter(output)
                else -> AsnWriter(output)
            }
        }

        /**
         * Counts the bytes writeLength emits. count++ runs only while value is non-zero and never
         * equals 0, so 200 gives 2 and 300 gives 3.
         */
        fun lengthOctets(length: Int): Int {
            if (length < 128) {
                return 1
            }

            var value = length
            var count = 2
            do {
                value = value ushr 8
            } while (value != 0 && count++ != 0)
            return count
        }

        /**
         * Assumes a one-byte tag, so 300 content bytes with the tag give 1 + 3 + 300 = 304.
         */
        fun encodedLength(contentLength: Int, includeTag: Boolean): Int {
            val tagLength = if (includeTag) 1 else 0
            return tagLength + lengthOctets(contentLength) + contentLength
        }

        /**
         * Matches writeTag's output size: 31 gives 2, and 200 gives 3.
         */
        fun tagOctets(tagNumber: Int): Int {
            if (tagNumber < 31) {
                return 1
            }

            var value = tagNumber
            var count = 2
            do {
                value = value ushr 7
            } while (value != 0 && count++ != 0)
            return count
        }

        /**
         * Inserts from the last byte to the first at index 0, so data keeps its order ahead of
         * existing bytes: [1,2] onto [9] gives [1,2,9].
         */
        fun prependBytes(data: ByteArray, target: ArrayList<Byte>): Int {
            for (index in data.indices.reversed()) {
                target.add(0, data[index])
            }
            return data.size
        }

        /**
         * Only a one-character string is mapped through ParsingStateFactory. Null, empty or longer
         * strings give ParsingState.UNINITIALIZED.
         */
        fun ofChar(param: String?): AsnWriter {
            val value = if (!TextUtils.isEmpty(param) && param!!.length <= 1) {
                ParsingStateFactory.fromCode(param[0])
            } else {
                ParsingState.UNINITIALIZED
            }
            return AsnWriter(value)
        }
    }
}
