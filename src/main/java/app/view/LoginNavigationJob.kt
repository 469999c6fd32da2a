package app.view

/** Takes a flag that, once set, stays set. */
interface LoginNavigationJob {
    fun setEnabledFlag(flag: Boolean)
}
