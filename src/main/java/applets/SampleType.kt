package applets

/** The code of an error an applet reports, as the applet sends it. */
data class SampleType(val rawValue: String) {
    companion object {
        fun fromValue(value: String) = SampleType(value)
    }
}
