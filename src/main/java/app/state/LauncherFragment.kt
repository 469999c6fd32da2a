package app.state

import androidx.fragment.app.f1_2
import app.payments.googlepay.DelegatingCallback

open class LauncherFragment : BaseFragment() {

    var resultCallback: ((Int, ActivityResult) -> Unit)? = null

    /**
     * Registered as a property initializer, so it happens at construction, before the fragment is
     * created, as the result API requires.
     */
    val resultLauncher = registerForActivityResult(
        f1_2(1),
        DelegatingCallback(7, this)
    )

}
