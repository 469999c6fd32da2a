package app.color.data

/** The colour data's refresh: SuspendCaseLambda kind 0 loads the catalogue's texts again through [repository] on the IO dispatcher. */
class ColorDataRefresh(val repository: DocumentViewModelDeps)
