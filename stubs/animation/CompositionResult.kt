// Stand-in for lottie-compose's internal composition result (what rememberLottieComposition fills
// in): the loaded composition or the error, and whether loading has ended.
package animation

import androidx.compose.runtime.mutableStateOf
import com.airbnb.lottie.LottieComposition
import kotlinx.coroutines.CompletableDeferred

class CompositionResult {
    val composition = mutableStateOf<LottieComposition?>(null)
    val error = mutableStateOf<Throwable?>(null)
    val deferred = CompletableDeferred<LottieComposition>()
    val isComplete = androidx.compose.runtime.derivedStateOf { composition.value != null || error.value != null }
    val isDone = isComplete
}
