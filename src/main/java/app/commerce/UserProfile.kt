/*
 * Profile record whose every field defaults to an empty string or false, so a bare UserProfile()
 * is a valid empty profile.
 */
package app.commerce

data class UserProfile(
    val uid: String = "",
    val commerceId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val line1: String = "",
    val line2: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val country: String = "",
    val homeAnniversaryMonth: String = "",
    val isSubscribed: Boolean = false,
    val accountType: String = "",
) {
    /**
     * Returns a copy with only commerceId replaced.
     */
    fun withCommerceId(commerceId: String) = copy(commerceId = commerceId)
}
