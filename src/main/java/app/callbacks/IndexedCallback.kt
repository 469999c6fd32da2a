package app.callbacks

/**
 * The clock the app-level module hands the ExperienceStore (index 11): each call returns the
 * current time in milliseconds.
 */
class IndexedCallback(private val index: Int) : y30.a_2 {
    override fun invoke(): Any = System.currentTimeMillis()
}
