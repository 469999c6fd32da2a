package app.startup

/** Made by the analytics domain module once its StartupState exists; StartupConfig takes it as its scope provider. */
class StartupConfigFactory
