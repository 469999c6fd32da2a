package app.collection.group

import usecases.LogScreenViewUsecase

/**
 * Uses the default ScreenState constructor, so no title label is passed.
 */
data object Other : ScreenState() {
    override fun logScreenView(logScreenViewUsecase: LogScreenViewUsecase) {
        // nothing is logged for this screen
    }

}
