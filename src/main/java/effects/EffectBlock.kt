package effects

import androidx.compose.runtime.State
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.app.presentation.OnboardingViewFragment

/**
 * A LaunchedEffect's block (the scope and continuation it is invoked with are not needed); kind picks
 * the work. 8: once the onboarding screen shows something (value, a derived Boolean state), the
 * activity's splash goes; a fragment with no activity leaves it alone.
 */
class EffectBlock(
    private val value: Any?,
    private val data: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        when (kind) {
            8 -> if ((value as State<*>).value as Boolean) {
                ((data as OnboardingViewFragment).activity as MainActivity?)?.splashVisible = false
            }
            else -> throw IllegalArgumentException("No effect $kind")
        }
        return Unit
    }
}
