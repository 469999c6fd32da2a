// Stand-in for the Adyen checkout SDK's component scopes (renamed; not served here): a coroutine scope
// of its own (kind 1 for its flows, 0 for its work).
package qa

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class d_2(val kind: Int) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default)
