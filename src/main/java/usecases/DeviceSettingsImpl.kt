package usecases

import app.dalroren.DeviceSettings

/** The device's settings, from the colour tools' settings source. */
class DeviceSettingsImpl(val store: SettingsSource) : DeviceSettings
