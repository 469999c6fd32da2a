package app.collection.group

import usecases.LogScreenViewUsecase

/**
 * What the collection group screen shows the group as (a colour family's filter, a collection, a
 * room or another group): its title label, if any, and the screen view it logs.
 */
abstract class ScreenState(val titleLabel: Int? = null) {
    abstract fun logScreenView(logScreenViewUsecase: LogScreenViewUsecase)
}
