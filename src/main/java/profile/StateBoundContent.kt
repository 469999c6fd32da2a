package profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.account.CreateAccountState
import app.account.welcomeSubtitle
import app.runtime.callComposable

/** A screen block drawn from [state], chosen by [kind]: 6 is the sign-up step's welcome line for its email. */
class StateBoundContent(
    private val state: State<*>,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") flag: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            6 -> callComposable(composer) { welcomeSubtitle((state.value as CreateAccountState).email) }
        }
    }
}
