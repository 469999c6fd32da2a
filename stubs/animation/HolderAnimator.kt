// Bridge for a renamed library name (app/serial2/MultiHolder.kt): RecyclerView's DefaultItemAnimator,
// with its private reset and its pending removal and addition queues, which the file's hand-over of
// disappearing and appearing holders fills.
package animation

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

typealias HolderAnimator = DefaultItemAnimator

fun HolderAnimator.resetAnimation(holder: RecyclerView.ViewHolder) {
    val method = DefaultItemAnimator::class.java.getDeclaredMethod("resetAnimation", RecyclerView.ViewHolder::class.java)
    method.isAccessible = true
    method.invoke(this, holder)
}

val HolderAnimator.pendingRemovals: ArrayList<RecyclerView.ViewHolder>
    get() = pendingQueue("mPendingRemovals")

val HolderAnimator.pendingAdditions: ArrayList<RecyclerView.ViewHolder>
    get() = pendingQueue("mPendingAdditions")

@Suppress("UNCHECKED_CAST")
private fun HolderAnimator.pendingQueue(name: String): ArrayList<RecyclerView.ViewHolder> {
    val field = DefaultItemAnimator::class.java.getDeclaredField(name)
    field.isAccessible = true
    return field.get(this) as ArrayList<RecyclerView.ViewHolder>
}
