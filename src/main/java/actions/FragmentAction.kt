package actions

import com.evdarex.diy.account.manager.presentation.login.LoginEntryFragment

/** An action on a screen's fragment, by [kind]: 4 hides the email step's social sign-in error. */
class FragmentAction(private val kind: Int, private val fragment: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (fragment as LoginEntryFragment).socialViewModelDelegate.value.errorState.value = null
        }
    }
}
