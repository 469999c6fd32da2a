package repository.result

/**
 * The result of a call: [Success] with its value, or [Failure] with its error.
 */
sealed interface Outcome<out T> {
    fun fold(onSuccess: (T) -> Unit, onFailure: (Throwable) -> Unit) {
        // Only Success and Failure exist, so the two branches cover every outcome.
        when (this) {
            is Success -> onSuccess(value)
            is Failure -> onFailure(error)
        }
    }

    val throwable: Throwable?

    val value: Any?
}

data class Success<out T>(override val value: T) : Outcome<T> {
    override val throwable: Throwable? get() = null
}

data class Failure(val error: Throwable) : Outcome<Nothing> {
    override val throwable: Throwable get() = error
    override val value: Any? get() = null
}

typealias Result<T> = Outcome<T>

/** An outcome whose value type the caller does not name. */
typealias results = Outcome<Any?>
