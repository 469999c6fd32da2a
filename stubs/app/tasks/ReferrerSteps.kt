// Stand-in for renamed Play services task interfaces (a success continuation, a success listener and a call's result callback), written from app/holder/TaggedHolder.kt's overrides and calls.
package app.tasks

import kotlinx.coroutines.CompletableJob

/** Hands a referrer's details on and returns the task that finishes with it. */
interface NorvaTraStep {
    fun submitReferrer(referrerDetail: Any?): TaskResult
}

/** Told a service call's result when it succeeds. */
interface ResultListener {
    fun onSuccess(serviceResponse: Any?)
}

/** A service call's callback: [target] is completed when the call is done. */
open class ResultCallback(@JvmField val target: CompletableJob)
