// Stand-in for the Airship SDK's polling loop (renamed): polls, then waits, until cancelled.
package polltasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import polling.PollingController

class PollingTask(val controller: PollingController, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            controller.poll()
            delay(controller.interval)
        }
    }
}
