package platforms

/** Stand-in for Airship's Platform: the store platform the SDK runs on. */
enum class Platform { ANDROID, AMAZON }
