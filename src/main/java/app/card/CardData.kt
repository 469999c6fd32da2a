package app.card

/** A card's details before encryption; unset fields are null. */
class CardData(val number: String?, val expiryMonth: String?, val expiryYear: String?, val cvc: String?)
