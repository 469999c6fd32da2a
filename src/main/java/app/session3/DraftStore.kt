package app.session3

import app.commerce.profile.PrireVanAccount
import repository.result.Outcome

/** The user's Paint Perks account, from the cache or the service. */
interface DraftStore {
    suspend fun getAccountSafely(): Outcome<PrireVanAccount>
}
