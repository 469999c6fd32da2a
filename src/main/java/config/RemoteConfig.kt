package config

/**
 * The colour tool view model's the remote settings source (its constructor's RemoteConfig): no file in the build reads a member of
 * it yet.
 */
class RemoteConfig
