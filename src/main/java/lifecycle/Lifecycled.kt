package lifecycle

/** Told when its owner starts. */
interface Lifecycled {
    fun onStart()
}
