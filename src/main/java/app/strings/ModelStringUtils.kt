package app.strings

/** The stored models' identifiers (sql.ModelStringUtils), under the name the schedule holder uses. */
typealias ModelStringUtils = sql.ModelStringUtils
