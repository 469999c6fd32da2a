package app.experience

/** The experience a screen chose, stamped with its time (the ExperienceStore's timestampFlow input). */
typealias TimestampEvent = ChannelRegistry
