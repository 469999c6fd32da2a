package stores

/** Keeps the colour tools' settings for the app's lifetime. */
class SettingsStoreImpl : SettingsStore
