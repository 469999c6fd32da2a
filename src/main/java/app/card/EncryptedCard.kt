package app.card

/** A card's fields, each encrypted on its own; fields that were not set stay null. */
data class EncryptedCard(
    val encryptedCardNumber: String?,
    val encryptedExpiryMonth: String?,
    val encryptedExpiryYear: String?,
    val encryptedSecurityCode: String?,
)
