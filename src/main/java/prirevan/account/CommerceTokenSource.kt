package prirevan.account

import app.commerce.CommerceData
import repository.result.Outcome

/** Finds the user's Paint Perks account number with the user's commerce session. */
interface CommerceTokenSource {
    suspend fun fetchAccountNumber(authUid: String, commerceData: CommerceData): Outcome<String>
}
