// Stand-in for Compose's internal rectangle manager (com/bumptech/glide/d_2.kt's w): a.x(id, block)
// hands block the left, top, right and bottom of the node with that semantics id, when it knows them.
package v3

class a_2(@JvmField val a: Bounds = Bounds()) {
    class Bounds {
        private val rects = HashMap<Int, IntArray>()

        fun set(id: Int, left: Int, top: Int, right: Int, bottom: Int) {
            rects[id] = intArrayOf(left, top, right, bottom)
        }

        fun x(id: Int, block: (Int, Int, Int, Int) -> Unit) {
            rects[id]?.let { block(it[0], it[1], it[2], it[3]) }
        }
    }
}
