package session

import app.user.session.ContactRepository
import java.time.LocalTime

/** The device clock in the device's time zone. */
class ContactRepositoryImpl : ContactRepository {
    override fun now(): LocalTime = LocalTime.now()
}
