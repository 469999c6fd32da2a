package repository.result

/** The name some repositories give to [Outcome]. */
typealias Result<T> = Outcome<T>

/** An outcome whose value type the caller does not name. */
typealias results = Outcome<Any?>
