package app.credentials

import repository.result.Outcome

/** The user's saved colours, kept in step with the user's account. */
interface ColorRepository {
    /** Sends local changes to the account and takes the account's list back. */
    suspend fun performSync(): Outcome<Unit>
}
