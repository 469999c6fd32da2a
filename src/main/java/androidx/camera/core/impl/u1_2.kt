/*
 * Wraps a list that is either searched by item class or, in c, treated as payloads. The payloads
 * are grouped by stream, and each group is written as one HTTP request to the configured base URL
 * plus the stream name. The response status then sorts the whole group into the success or the
 * failure list, and both lists are returned together.
 */
package androidx.camera.core.impl

import bytes.ByteConversions
import app.holder3.TypedHolder
import app.logging.LogLevel
import event.Payload
import telemetry.AppLog
import telemetry.HttpResponse
import telemetry.PayloadResult
import text.Strings
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.LinkedHashMap

/** A list of items: looked up by class, or sent as payloads grouped by stream. */
class u1_2(@JvmField val a: ArrayList<*>) {
    companion object {
        @JvmStatic
        fun d(items: u1_2) {
            val logNames = arrayListOf<String>()
            items.a.forEach { item ->
                logNames.add((item as q1_2).javaClass.simpleName)
            }
            logNames.joinToString(" | ")
        }
    }

    constructor(items: List<*>) : this(ArrayList<Any?>(items))

    /**
     * True when any item is an instance of type or of a subclass of it.
     */
    fun a(type: Class<*>): Boolean =
        a.any { item ->
            type.isAssignableFrom((item as q1_2).javaClass)
        }

    /**
     * Requires the exact class, not a subclass, and returns the first match or null.
     */
    fun b(type: Class<*>): q1_2? {
        for (item in a) {
            val quirk = item as q1_2
            if (quirk.javaClass == type) {
                return quirk
            }
        }
        return null
    }

    fun c(): PayloadResult {
        val successPayloads = ArrayList<Any?>()
        val failPayloads = ArrayList<Any?>()

        // LinkedHashMap keeps streams in the order their first payload appears, so requests are
        // sent in that order.
        val groupedPayloads = LinkedHashMap<String?, MutableList<Any?>>()
        a.forEach { payload ->
            groupedPayloads.getOrPut((payload as Payload).stream) { ArrayList() }.add(payload)
        }

        for (stream in groupedPayloads.keys) {
            val streamPayloads = groupedPayloads[stream] ?: continue
            AppLog.logger?.info("Sending ${streamPayloads.size} payloads to $stream")

            AppLog.getConfig()
            val url = Strings.concat(StringBuilder(), AppLog.getConfig().baseUrl, stream, "")
            val httpSender = TypedHolder(url, streamPayloads)

            var connection: HttpURLConnection? = null
            // Only IOException is caught, turning the failure into an empty HttpResponse; other
            // exceptions leave c. The finally block still calls disconnect when openConnection
            // failed and connection is null.
            val response: HttpResponse = try {
                connection = httpSender.openConnection()
                val body = httpSender.getBody()
                DataOutputStream(connection.outputStream).use { output ->
                    output.write(ByteConversions.toBytes(body))
                }
                TypedHolder.readResponse(connection)
            } catch (e: IOException) {
                val logger = AppLog.logger
                if (logger != null) {
                    val message = "Error sending payload to " + connection?.url
                    val level = LogLevel.ERROR
                    if (level >= (logger.minLevel as LogLevel)) {
                        level.ordinal
                    }
                }
                // Unknown hosts are also logged as a warning with the exception text.
                if (e is UnknownHostException) {
                    AppLog.logger?.warn(e.toString())
                }
                HttpResponse()
            } finally {
                TypedHolder.disconnect(connection)
            }

            val statusCode = response.statusCode
            // Any status from 200 to 299 counts as success for every payload in the stream; any
            // other status puts the whole group in the failure list.
            if (statusCode in 200 until 300) {
                successPayloads.addAll(streamPayloads)
            } else {
                failPayloads.addAll(streamPayloads)
            }
        }

        return PayloadResult(successPayloads, failPayloads)
    }
}
