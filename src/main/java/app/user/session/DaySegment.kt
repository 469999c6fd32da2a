package app.user.session

/** The part of the day a greeting is chosen by; UNKNOWN while nobody is signed in. */
enum class DaySegment {
    MORNING,
    AFTERNOON,
    NIGHT,
    UNKNOWN,
}
