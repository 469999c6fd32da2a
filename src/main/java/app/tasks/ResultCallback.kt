package app.tasks

import kotlinx.coroutines.CompletableJob

/** The job a service call completes once the service has answered. */
class ResultCallback(@JvmField val target: CompletableJob)
