package c1

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.runtime.callComposable

/**
 * Bridges for obfuscated names (com/bumptech/glide/f_2.kt), Compose animation: x_2.a the
 * FastOutSlowIn easing, d_2.q a tween, e_2.a animateDpAsState and e_2.b animateFloatAsState, called
 * with the composer passed by hand (arguments the mask leaves out at their defaults).
 */
object x_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
}

object d_2 {
    @JvmStatic
    fun <T> q(durationMillis: Int, delayMillis: Int, easing: Easing, @Suppress("UNUSED_PARAMETER") defaults: Int): TweenSpec<T> =
        tween(durationMillis, delayMillis, easing)
}

object e_2 {
    @JvmStatic
    fun a(
        target: Float, spec: AnimationSpec<Dp>, label: String, finishedListener: ((Dp) -> Unit)?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): State<Dp> = callComposable(composer) { animateDpAsState(target.dp, spec, label, finishedListener) }

    @JvmStatic
    fun b(
        target: Float, spec: AnimationSpec<Float>, label: String,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): State<Float> = callComposable(composer) { animateFloatAsState(target, spec, label = label) }
}
