// Stand-in for the Airship SDK's polling controller (renamed): the scope its poll runs in, the
// work of one poll and the time between polls.
package polling

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

class PollingController(val scope: CoroutineScope, val interval: Duration, val poll: suspend () -> Unit)
