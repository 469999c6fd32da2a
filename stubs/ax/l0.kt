// Stand-in for the Lytics SDK's send step (com.lytics.android, not to be had here): a coroutine
// body that would upload the payload; here it sends nothing.
package ax

import kotlinx.coroutines.CoroutineScope

class l0(val payload: qt.b, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
