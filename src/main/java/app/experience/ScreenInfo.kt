/*
 * Six read-only, non-null string properties that implementers must all supply.
 */
package app.experience

interface ScreenInfo {
    val title: String

    val subtitle: String

    val description: String

    val url: String

    val identifier: String

    val state: String
}
