/*
 * Wraps a single locale code string as a data value.
 */
package app.colormodel

data class LocaleEntity (
     val code: String
)
