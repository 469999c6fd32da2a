package jobs

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Bridges for renamed kotlinx.coroutines names the flow-invariant check
 * (adapters/ComposeLambdaDispatcher.kt case 10) reads: a Job, its context key, and the link to a
 * job's parent (PARENT_HANDLE.get(job) is null for a job without one).
 */
typealias WorkJob = Job

object JobKeys {
    @JvmField
    val KEY: Job.Key = Job
}

class ParentLink(@JvmField val parent: Job)

object JobSupportBase {
    @JvmField
    val PARENT_HANDLE = ParentHandle()

    class ParentHandle {
        @OptIn(ExperimentalCoroutinesApi::class)
        fun get(job: Job): ParentLink? = job.parent?.let(::ParentLink)
    }
}
