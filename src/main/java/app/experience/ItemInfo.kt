/*
 * Read-only label and key strings, plus a tag that may be null.
 */
package app.experience

interface ItemInfo {
    val label: String

    val tag: String?

    val key: String
}
