// Stand-in for the Airship SDK's layout size (not served here): the measures of a view's width and
// height.
package app.layoutspec

open class SizeSpec(@JvmField val width: Any, @JvmField val height: Any)
