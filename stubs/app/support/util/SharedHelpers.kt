// Bridges and stand-ins for renamed library helpers: the Facebook SDK's JSON-array reading and its
// app-event store (kept in memory here), and lottie-compose's animation state.
package app.support.util

import androidx.compose.runtime.Composable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import org.json.JSONArray

object SharedHelpers {
    private var store = EventStore()

    /** The array's elements as strings; no array gives an empty list. */
    @JvmStatic
    fun toStringList(array: JSONArray?): List<String> =
        if (array == null) emptyList() else (0 until array.length()).map { array.getString(it) }

    @JvmStatic
    @Synchronized
    fun readEventStore(): EventStore = store

    @JvmStatic
    @Synchronized
    fun writeEventStore(events: EventStore) {
        store = events
    }

    /** The composition's animation, played once while [isPlaying]. */
    @Composable
    fun animateComposition(composition: LottieComposition?, isPlaying: Boolean): LottieAnimationState =
        animateLottieCompositionAsState(composition, isPlaying)
}
