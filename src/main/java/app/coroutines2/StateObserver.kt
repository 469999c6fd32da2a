package app.coroutines2

/** A state flow watched for a listener (CoroutineLambda case 1 collects it). */
class StateObserver(@JvmField val state: Any?) {
    /** Whether a state was dispatched to the listeners (ContinuationDispatcher2 kind 0). */
    @JvmField
    var dispatched = false

    /** The listeners told of each new state. */
    @JvmField
    val listeners = java.util.concurrent.CopyOnWriteArrayList<Any?>()
}

/** A state a [StateObserver] watches. */
interface ObservedState

/** Told each value of a watched state. */
fun interface StateListener {
    fun onState(value: Any?)
}

/** Hands each value of an observer's state to its listener. */
class StateCollector(@Suppress("unused") private val kind: Int, @Suppress("unused") private val observer: StateObserver, private val listener: StateListener) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = listener.onState(value)
}

/** Thrown where a block that never returns (a state's collect) has returned. */
class KotlinNothingValueException : RuntimeException()

/** Hands each selected score on to a callbackFlow's channel (CoroutineLambda case 16). */
class SendingListener(@Suppress("unused") private val kind: Int, private val channel: channels.ProducerChannel) : (Int) -> Unit {
    override fun invoke(score: Int) {
        channel.trySend(score)
    }
}
