package storage

/**
 * The colour detail view model's settings source (its constructor's SettingsStore): no file reads a
 * member of it yet; RefreshStep, which collects its flows, is not in the build.
 */
class SettingsStore
