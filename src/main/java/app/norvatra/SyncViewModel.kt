package app.norvatra

/** The recommendations screen's view model under the name the recommendations' Koin module registers. */
typealias SyncViewModel = qx.RecommendationsViewModel
