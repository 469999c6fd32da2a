package app.measurement

/** The measurement flags' keys, in the order the flags are made. */
object ConfigKeys {
    @JvmField
    val keys: MutableList<String> = mutableListOf()

    /** The keys as app.serial.TypeDispatcher reads them. */
    val allKeys: List<String> get() = keys

    /** The keys as app.serial2.ModelAdapter reads them. */
    val all: List<String> get() = keys
}
