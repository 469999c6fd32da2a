package session

/** An event of a session that can be flushed. */
interface SessionEvent {
    fun flush()
}
