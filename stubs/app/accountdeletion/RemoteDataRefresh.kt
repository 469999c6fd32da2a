// Stand-in for Airship's remote data refresh types (Airship is not served here), written from the calls of
// app/completeprofile/BranchedLambda.kt: a refresh's result and status, the data's state, and a source's last
// refresh.
package app.accountdeletion

/** What a remote data refresh did. */
enum class RefreshResult { NEW_DATA, SKIPPED, FAILED }

/** Whether a refresh request went through. */
enum class ResultStatus { SUCCESS, FAILURE }

/** Which remote data a source holds (its URL and last-modified mark). */
data class RemoteDataState(val url: String?, val lastModified: String?)

/** A remote data source; [lastRefreshState] is its last refresh, null before the first. */
open class RemoteDataSource {
    class RefreshState(@JvmField val dataState: RemoteDataState)

    @Volatile
    private var lastRefresh: RefreshState? = null

    fun lastRefreshState(): RefreshState? = lastRefresh
}
