/*
 * Screen state for a colour collection group. Its logged screen view depends on variant: 0 logs
 * "Color Collection" filtered by group name, and any other value logs "Color by Room".
 */
package app.collection.group

import app.analytics.ScreenViewParams
import com.evdarex.diy.R
import usecases.LogScreenViewUsecase

class CollectionScreen(val groupName: String, val variant: Int) :
    ScreenState(if (variant == 1) null else R.string.collection_group_title_label) {
    override fun logScreenView(logScreenViewUsecase: LogScreenViewUsecase) {
        when (variant) {
            0 -> {
                logScreenViewUsecase.log(
                    ScreenViewParams("Color Collection", filterType = groupName)
                )
            }

            else -> {
                // The group name is lowercased before it is sent as colorId, so "Kitchen" is
                // logged as "kitchen".
                val l = groupName.lowercase()
                logScreenViewUsecase.log(
                    ScreenViewParams("Color by Room", colorId = l)
                )
            }
        }
    }
}
