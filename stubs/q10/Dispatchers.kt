// Stand-in for the Adyen checkout SDK's dispatcher provider (renamed; not served here): the coroutine
// dispatcher its component works on.
package q10

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class b(val kind: Int) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
