package app.logging

import app.database.BaseDatabase

/**
 * Logger that checks each message against the configured [LogLevel] and otherwise discards it.
 */
class LevelFilteredLogger(version: Int) : BaseDatabase(version) {
    override fun logWith(level: LogLevel, message: String) {
        // Enum comparison uses LogLevel declaration order, so a message passes when its level is
        // declared at or after value.
        if (level >= value) {
            level.ordinal
        }
    }

    companion object {
        val Instance: LevelFilteredLogger = LevelFilteredLogger(7).apply {
            value = LogLevel.NONE
        }
    }
}
