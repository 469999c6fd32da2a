package usecases

/** The settings the colour tools depend on, such as what the app may do on this device. */
interface SettingsSource
