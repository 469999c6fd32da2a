// Stand-in for an Airship layout internal (not served here; app/adapters/MultiTypeAdapter.kt): the
// layout's state, which resolves an icon by its key and variant.
package app.form

fun interface StateResolver {
    fun resolve(key: String?, variant: String?): Any?
}
