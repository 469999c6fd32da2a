package app.imageloading

import repository.result.results

/** Starts the user's photo over: clears the stored one (SourceFetcher). */
interface DeviceInfo {
    suspend fun fetchSource(): results
}
