package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evdarex.diy.R

/** What the sign-in entry screen's header shows: its picture and its title. */
data class LoginUiState(
    @DrawableRes val headerImageId: Int = R.drawable.onboarding_sign_in_illustration,
    @StringRes val titleId: Int = R.string.sign_in_entry_screen_title
)
