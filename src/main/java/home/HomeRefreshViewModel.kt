package home

import androidx.lifecycle.ViewModel

/** Something home refreshes when it comes back (the refresh is handed in). */
class Refreshable(private val work: suspend () -> Unit) {
    suspend fun refresh() = work()

    suspend fun sync() = work()
}

/** Refreshes home's content first, then syncs the colours. */
class HomeRefreshViewModel(val contentRepository: Refreshable, val colorsRepository: Refreshable) : ViewModel()
