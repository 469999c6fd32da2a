/*
 * Holds a page kind, its address and whether it may be cached.
 */
package app.ui

class UrlSource(val type: PageKind, val url: String, val cacheable: Boolean)
