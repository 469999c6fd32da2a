package callbacks

import app.enrollment.EnrollmentViewModel

/**
 * A view model's dialog button, chosen by index: 3 is the OK of the enrollment view model's
 * failed paint-perks alert, which closes it. Other indexes do nothing.
 */
class ViewModelCallback(private val index: Int, private val viewModel: Any) : () -> Unit {
    override fun invoke() {
        if (index == 3) (viewModel as EnrollmentViewModel).colorPrefs.state.value = null
    }
}
