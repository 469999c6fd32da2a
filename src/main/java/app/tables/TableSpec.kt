package app.tables

/** How many coefficient tables a holder of kind 11 keeps. */
class TableSpec(@JvmField val count: Int)
