package app.analytics

/** The parameters of the error reported when an exterior photo is uploaded to the colour tool. */
interface AnalyticsEvent {
    fun getExteriorPhotoErrors(): Map<*, *>?
}
