// Stand-in for Adyen's card fields before and after client-side encryption (Adyen's CSE is not served here).
package app.card

class CardData(
    @JvmField val number: String?,
    @JvmField val expiryMonth: String?,
    @JvmField val expiryYear: String?,
    @JvmField val cvc: String?,
)

class EncryptedCard(
    @JvmField val encryptedCardNumber: String?,
    @JvmField val encryptedExpiryMonth: String?,
    @JvmField val encryptedExpiryYear: String?,
    @JvmField val encryptedSecurityCode: String?,
)
