package app.colorupdate

/** One saved colour that the last saved-colours sync sent, as the QA dashboard lists it. */
data class SavedColorState(val label: String)
