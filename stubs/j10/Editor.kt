// Stand-ins for renamed Airship names (com.urbanairship, not served here): an editor that stores JSON
// values by key (n_2.a(key, value, scope, extra, callback), calling back once stored), the scope they
// are stored under (a_2), and the callback that resumes a coroutine waiting for the store (o_2), as
// app/util4/MiscUtils.kt's putAll and putAllAwaiting use them.
package j10

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

interface n_2 {
    fun a(key: String, value: v30.g_2, scope: a_2?, extra: Any?, callback: o_2?)
}

class a_2(val name: String)

class o_2(private val continuation: Continuation<Any?>) {
    fun onStored() = continuation.resume(Unit)
}
