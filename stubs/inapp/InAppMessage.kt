// Stand-in for the Airship SDK's in-app message (Airship is not served here) under the renamed name
// app/holder2/ObjectHolder.kt prepares: only whether its content is shown embedded in a screen.
package inapp

class InAppMessage(@JvmField val displayContent: DisplayContent) {
    class DisplayContent(private val embedded: Boolean) {
        fun isEmbedded(): Boolean = embedded
    }
}
