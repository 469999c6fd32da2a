/*
 * Holds a list row's binding and click callback. The row's root view is the binding's secondary
 * view, so construction throws unless that view is a ConstraintLayout.
 */
package app.checkout.ui

import adapters.FunctionDispatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.holder2.ObjectHolder

class ItemViewHolder(
    val binding: ObjectHolder,
    onItemClicked: FunctionDispatcher,
) : RecyclerView.ViewHolder(binding.secondary as ConstraintLayout) {
    val onItemClicked: Function1<*, *> = onItemClicked
}
