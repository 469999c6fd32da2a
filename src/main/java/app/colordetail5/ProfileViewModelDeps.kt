package app.colordetail5

import app.colors.ColorDetailsPageModel
import repository.result.Outcome

/** Loads what the colour detail page shows of one colour. */
interface ProfileViewModelDeps {
    /** Fails with NoDetailsAvailable when the colour is not known. */
    suspend fun loadColorDetails(identifier: String): Outcome<ColorDetailsPageModel>
}
