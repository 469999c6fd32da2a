// Stand-in for a renamed library listener (started, stopped, failed), written from app/holder/TaggedHolder.kt's overrides.
package app.viewstate

/** Told when a view's work starts, stops or fails, with that event's parameters. */
interface ViewStateListener {
    fun onStarted(pParams: Any?)

    fun onStopped(pParams: Any?)

    fun onFailed(pParams: Any?)
}
