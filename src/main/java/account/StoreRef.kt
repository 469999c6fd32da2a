package account

/** A store a profile shops at, by its id. */
class StoreRef(val id: String)
