package app.functions

import c2.N
import c2.Q

object ComposerLambda : (c2.q_2, Int) -> Unit {
    override fun invoke(composer: c2.q_2, changed: Int) {
        // Skips the group unless the changed flags require it to run
        if (!composer.N(changed and 1, (changed and 3) != 2)) {
            composer.Q()
        }
    }
}
