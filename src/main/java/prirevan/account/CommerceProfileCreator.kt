package prirevan.account

import app.commerce.UserProfile
import repository.result.Outcome

/** Makes sure the user has a commerce profile. */
interface CommerceProfileCreator {
    suspend fun createCommerceProfile(userProfile: UserProfile): Outcome<Unit>
}
