// Stand-in for the Airship SDK's registration manager (renamed): its state, and the updater that
// registers again for a reason.
package registration

import kotlinx.coroutines.flow.StateFlow

enum class UpdateReason { CHANNEL_READY }

fun interface RegistrationUpdater {
    fun request(reason: UpdateReason)
}

class RegistrationManager(val state: StateFlow<Boolean>, val updater: RegistrationUpdater)
