package repository.result

/** The name some repositories give to [Outcome]. */
typealias Result<T> = Outcome<T>
