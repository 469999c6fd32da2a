package app.viewstate

/** Told when a flag it watches is switched. */
interface ViewStateListener {
    fun setEnabledFlag(flag: Boolean)
}
