// Stand-in for the Airship SDK's channel-created listeners (renamed): kind 0 belongs to a sync
// manager, any other kind to a registration manager.
package sync

import components.PrivacyManager

class ChannelCreatedListener(val kind: Int, val owner: Any)

fun interface JobDispatcher {
    fun dispatch(job: String)
}

/** Syncs the channel's data through its job, while registration is enabled. */
class SyncManager(val privacyManager: PrivacyManager, val jobDispatcher: JobDispatcher) {
    companion object {
        const val SYNC_JOB = "ACTION_SYNC"
    }
}
