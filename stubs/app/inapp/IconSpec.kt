// Stand-in for an Airship layout internal (not served here; app/adapters/MultiTypeAdapter.kt): what
// an icon view shows, the state key its icon comes from and the variant asked for.
package app.inapp

class IconSpec(@JvmField val source: Source?, @JvmField val variant: String?) {
    class Source(@JvmField val key: String)
}
