// Bridge for renamed library names: WorkManager's (served) helpers of the system job scheduler that
// app/images/ActionDispatcher.kt case 20 names, whose own forms are private to WorkManager: its namespace's
// scheduler, its pending jobs (those its SystemJobService runs) and cancelling one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // WorkManager keeps its namespace's scheduler to itself

package app.work.jobs

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.background.systemjob.wmJobScheduler

object SchedulerCompat {
    @JvmStatic
    fun scheduler(context: Context): JobScheduler = context.wmJobScheduler
}

object JobHelpers {
    @JvmStatic
    fun pendingJobs(context: Context, scheduler: JobScheduler?): List<JobInfo>? {
        val service = ComponentName(context, SystemJobService::class.java)
        return scheduler?.allPendingJobs?.filter { it.service == service }
    }

    @JvmStatic
    fun cancelJob(scheduler: JobScheduler?, id: Int) {
        scheduler?.cancel(id)
    }
}
