package app.callbacks

/**
 * The clock the app-level module hands the ExperienceStore (index 11): each call returns the
 * current time in milliseconds.
 */
class IndexedCallback(private val index: Int) : () -> Any? {
    override fun invoke(): Any = System.currentTimeMillis()
}
