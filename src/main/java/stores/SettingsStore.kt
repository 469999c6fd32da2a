package stores

/** The colour tools' settings store (a single in Koin's data module). */
interface SettingsStore
