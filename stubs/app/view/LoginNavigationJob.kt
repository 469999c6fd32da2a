// Stand-in for a renamed library interface (a flag that, once set, stays set), written from app/holder/TaggedHolder.kt's override.
package app.view

/** Takes a flag that, once set, stays set. */
interface LoginNavigationJob {
    fun setEnabledFlag(flag: Boolean)
}
