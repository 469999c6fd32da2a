package app.startup

/** State the analytics domain module keeps for the start-up configuration; nothing reads it yet. */
class StartupState
