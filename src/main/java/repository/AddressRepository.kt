package repository

/** What the profile view model is handed as its address repository; no line of it calls anything on it. */
class AddressRepository
