package app.contacts

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the contact's status; null until the contact is first resolved (SuspendCaseLambda kind 4 waits for it). */
class ContactManager {
    val state = MutableStateFlow<ContactStatus?>(null)
}
