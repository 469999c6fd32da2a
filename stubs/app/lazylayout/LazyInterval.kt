package app.lazylayout

/** Bridge for a renamed name: a run of lazy-list items with its optional key and its content type by index. */
interface LazyInterval {
    val key: Function1<*, *>?

    val type: Function1<*, *>
}
