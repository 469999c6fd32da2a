// Bridge for an obfuscated name of the Facebook SDK's sign-in key fetch (app/utils/CommonUtilsKt.kt's
// fetchRawKey): it reads the keys document at [url] (a JSON object of key ids), stores the key of
// [kid] in [result] (null when it is missing or the fetch fails) and signals [condition].
package c8

import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class j0_2(
    private val url: URL,
    private val result: Ref.ObjectRef<String>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition,
) : Runnable {
    override fun run() {
        try {
            val text = url.openStream().bufferedReader().use { it.readText() }
            result.element = JSONObject(text).optString(kid).ifEmpty { null }
        } catch (e: Exception) {
            result.element = null
        } finally {
            lock.lock()
            try {
                condition.signal()
            } finally {
                lock.unlock()
            }
        }
    }
}
