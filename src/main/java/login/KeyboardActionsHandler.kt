/*
 * Answers a keyboard action by casting the held target to t2.l_2 and calling f(6) on it; kind 0
 * and every other kind do the same.
 */
package login

import androidx.compose.foundation.text.KeyboardActionScope
import t2.f

class KeyboardActionsHandler(
    private val imeActionTarget: t2.j_2,
    private val kind: Int
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        when (kind) {
            0 -> {
                (imeActionTarget as t2.l_2).f(6)
            }
            else -> {
                (imeActionTarget as t2.l_2).f(6)
            }
        }
    }
}
