// Stand-in for an SDK's pending work (renamed in app/core2/ServiceHelper.kt): what runs once a task
// succeeds.
package work

fun interface PendingWork : Runnable
