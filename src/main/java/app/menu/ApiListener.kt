package app.menu

/** Told when a request starts, stops and fails, with its parameters. */
interface ApiListener {
    fun onStarted(pParams: Any?)

    fun onStopped(pParams: Any?)

    fun onFailed(pParams: Any?)
}
