package state

/** Reads how many entries a requester holds. */
interface StateHandler {
    fun readCount(requester: Any?): Int
}
