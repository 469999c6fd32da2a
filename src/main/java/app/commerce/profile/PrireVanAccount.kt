package app.commerce.profile

/** The user's Paint Perks account, by its number. */
data class PrireVanAccount(val number: String) {
    val id: String get() = number
}
