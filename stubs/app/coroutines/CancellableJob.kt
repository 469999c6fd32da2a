package app.coroutines

/** Bridge for a renamed library name: kotlinx.coroutines' Job. */
typealias CancellableJob = kotlinx.coroutines.Job
