package app.measurement

/** Reads one measurement setting's current value. */
interface SettingValueProvider {
    fun getSettingValue(): Any
}
