package app.random

import java.util.Random

/**
 * Provides a thread-local [Random] instance.
 */
internal class RandomHolder : AbstractRandom() {

    val storage = ThreadLocalFactory(0)

    /**
     * The cast fails if storage holds anything other than a Random.
     */
    override fun getImpl(): Random = storage.get() as Random
}
