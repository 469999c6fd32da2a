package app.model2

/** A bus whose pending events can be counted. */
interface EventBus {
    fun count(): Int
}
