package app.storage

/** The settings the app keeps in its DataStore; DEFAULT is what readers get when nothing readable is stored. */
class StoredSettings private constructor() {
    companion object {
        @JvmField
        val DEFAULT = StoredSettings()
    }
}
