package app.colorupdate

import androidx.annotation.StringRes
import com.evdarex.diy.R

/** The colour update's stages in the order they run; buttonText is the button's label while that stage is next. */
enum class ColorUpdateStage(@StringRes val buttonText: Int) {
    Initiate(R.string.initiate_update_colors),
    Summaries(R.string.update_color_summaries),
    GroupsAndDetails(R.string.update_color_groups_and_details),
    Finalize(R.string.finalize_update_colors),
}
