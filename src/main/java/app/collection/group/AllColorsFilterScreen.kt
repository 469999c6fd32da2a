/*
 * Screen state for the unfiltered colour-family view. When logged, it reports a "Color Family
 * Filter" view with the plural parent colour as category and "All <singular> Paint Colors" as
 * subcategory.
 */
package app.collection.group

import app.analytics.ScreenViewParams
import usecases.LogScreenViewUsecase

class AllColorsFilterScreen(
    val parentColorSingular: String,
    val parentColorPlural: String,
) : ScreenState() {
    override fun logScreenView(logScreenViewUsecase: LogScreenViewUsecase) {
        logScreenViewUsecase.log(
            ScreenViewParams(
                "Color Family Filter",
                category = parentColorPlural,
                subcategory = "All $parentColorSingular Paint Colors",
            )
        )
    }
}
