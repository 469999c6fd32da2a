/*
 * Screen state for a subcolour filter that uses the subcolour title label. It logs a "Color Family
 * Filter" view under the plural parent colour, with the group name as subcategory.
 */
package app.collection.group

import app.analytics.ScreenViewParams
import com.evdarex.diy.R
import usecases.LogScreenViewUsecase

class SubcolorFilterScreen(
    parentColorSingular: String,
    val parentColorPlural: String,
    val groupName: String,
) : ScreenState(R.string.subcolor_title_label) {
    override fun logScreenView(logScreenViewUsecase: LogScreenViewUsecase) {
        logScreenViewUsecase.log(
            ScreenViewParams(
                "Color Family Filter",
                category = parentColorPlural,
                subcategory = groupName,
            )
        )
    }
}
