package registration

/** What set off a registration request. */
enum class RegistrationTrigger {
    APP_INIT,
}
