package progress

import com.airbnb.lottie.compose.LottieAnimationState

/** Reads an animation's progress when it draws; [kind] 11 reads a Lottie animation's state. */
class ProgressReader(private val kind: Int, private val state: Any?) : () -> Float {
    override fun invoke(): Float = when (kind) {
        11 -> (state as LottieAnimationState).progress
        else -> 0f
    }
}
