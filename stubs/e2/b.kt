// Stand-in for Compose's internal vector of a layout node's children (com/bumptech/glide/d_2.kt's w):
// the children in order; u0.w0 is their count.
package e2

class b(private val items: List<Any?>) : List<Any?> by items {
    val u0: b get() = this
    val w0: Int get() = size
}
