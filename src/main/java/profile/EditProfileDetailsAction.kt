/*
 * Navigation action to the edit-profile-details destination that carries the chosen screen type.
 */
package profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evdarex.diy.R

data class EditProfileDetailsAction(
    val screenType: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.toEditProfileDetailsFragment
    /**
     * Builds a fresh Bundle on each read, with screenType stored under the key "screenType".
     */
    override val arguments: Bundle
            get() = Bundle().apply {
                putString("screenType", this@EditProfileDetailsAction.screenType)
            }

    override fun toString(): String = "ToEditProfileDetailsFragment(screenType=$screenType)"
}
