package repository.result

/** An outcome whose value type the caller does not name. */
typealias results = Outcome<Any?>
