package app.invalidation

/** A pager over channels that loads its next page on request (SuspendTask case 0). */
interface ChannelsPager {
    suspend fun pullNext()
}
