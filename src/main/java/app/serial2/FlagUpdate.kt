package app.serial2

/** The flag values a data source hands to its [app.flags.FlagListener]: flag key to value. */
class FlagUpdate(val flags: Map<String, Any?>)
