package profile

/** Which profile form the edit screen shows: none yet, the home's details or the person's. */
enum class ProfileScreen { Unknown, HomeDetails, PersonDetails }
