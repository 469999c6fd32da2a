package app.dalroren

/** The device's settings as the colour tools see them. */
interface DeviceSettings
