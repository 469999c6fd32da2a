package app.user.session

import java.time.LocalTime

/** The time of day on this device, for greetings that depend on it. */
interface ContactRepository {
    fun now(): LocalTime
}
