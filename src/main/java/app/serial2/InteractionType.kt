package app.serial2

/** Gives the index of a value (MultiHolder hands a value's kind on to another such index). */
interface InteractionType {
    fun indexOf(value: Any?): Int
}
