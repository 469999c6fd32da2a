package app.startup

/** Made by the analytics domain module once its StartupState exists; nothing reads it yet. */
class StartupConfigFactory
