/*
 * Keeps the set of checked chip ids for a chip group and keeps each chip's checked flag in step
 * with that set. select adds an id, but first deselects the model stored in checkedViews under the
 * current checked id. deselect removes an id but refuses a user's attempt to clear the last one.
 * getCheckedChildIds and checkedChipId read the set, and notifyCheckedChange goes through the
 * listener to the owning ChipGroupLayout. The methods cast the fields to the HashMap and HashSet
 * made by the no-argument constructor.
 */
package app.chip

import android.content.Context
import android.view.ViewGroup
import app.callback.Callback
import app.chipgroup.ChipGroupLayout
import app.core2.ResultHolder
import app.coroutines2.CoroutineScopeProvider
import java.io.Serializable

class ChipSelectionManager {

    @JvmField
    val checkedViews: Any

    /**
     * This is a HashSet, so adding an id twice has no effect and iteration order is not insertion
     * order.
     */
    @JvmField
    val checkedIds: Serializable?

    /**
     * Listener to monitor selection changes
     */
    @JvmField
    var listener: Any?

    @JvmField
    var singleSelection: Boolean = false

    @JvmField
    var selectionRequired: Boolean = false

    constructor() {
        checkedViews = HashMap<Int, CheckableModel>()
        checkedIds = HashSet<Int>()
        listener = null
    }

    constructor(
        context: Context,
        name: String?,
        callback: Callback,
        singleSelection: Boolean,
        selectionRequired: Boolean,
    ) {
        this.checkedViews = context
        this.checkedIds = name
        this.listener = callback
        this.singleSelection = singleSelection
        this.selectionRequired = selectionRequired
    }

    /**
     * Returns false without touching the chip when its id is already checked. Otherwise it returns
     * true once the id is added and the chip is checked.
     */
    fun select(chip: CheckableModel): Boolean {
        val chipId: Int = chip.getId()
        val ids = checkedIds as HashSet<Int>
        if (ids.contains(
                chipId,
            )
        ) {
            return false
        }

        (checkedViews as HashMap<Int, CheckableModel>)[checkedChipId]?.apply {
            // Runs only when checkedViews holds a model under checkedChipId, which is -1 outside
            // single selection. The old chip is removed as a non-user change, so the last-item
            // guard in deselect does not block it.
            deselect(this, false)
        }

        val isSelectionChanged = ids.add(chipId)

        if (!chip.isChecked()) {
            chip.setChecked(true)
        }

        return isSelectionChanged
    }

    fun deselect(
        chip: CheckableModel,
        isFromUser: Boolean,
    ): Boolean {
        val chipId: Int = chip.getId()
        val ids = checkedIds as HashSet<Int>

        // If the view is not checked, ignore changing anything
        if (!ids.contains(chipId)) {
            return false
        }

        // Do not allow the user to deselect the only selected item
        if (isFromUser && (ids.size == 1) && ids.contains(chipId)) {
            // Keep the chip checked
            chip.setChecked(true)
            return false
        }

        val isSelectionChanged = ids.remove(chipId)
        if (chip.isChecked()) {
            chip.setChecked(false)
        }
        return isSelectionChanged
    }

    /**
     * In single selection, returns whichever id the set's iterator yields first. Returns -1 when
     * single selection is off or nothing is checked.
     */
    val checkedChipId: Int
        get() {
            val ids = checkedIds as HashSet<Int>
            if (singleSelection && ids.isNotEmpty()) {
                return ids.iterator().next()
            }
            return -1
        }

    fun notifyCheckedChange() {
        // A null listener makes this a no-op. Otherwise the listener must be a
        // CoroutineScopeProvider whose owner is a ChipGroupLayout.
        val provider = listener as CoroutineScopeProvider?
        if (provider != null) {
            HashSet<Int>(checkedIds as HashSet<Int>)
            val chipGroup = provider.owner as ChipGroupLayout
            val stateListener = chipGroup.checkedStateListener
            if (stateListener != null) {
                chipGroup.selectionManager.getCheckedChildIds(chipGroup)
                val owner = (stateListener as ResultHolder<*>).target as ChipGroupLayout
                if (owner.selectionManager.singleSelection) {
                    owner.checkedChipId
                    throw NullPointerException()
                }
            }
        }
    }

    fun getCheckedChildIds(group: ViewGroup): ArrayList<Int> {
        // Works on a copy of the set. The result follows child order, not selection order, and
        // drops ids with no matching CheckableModel child: children [5, 7, 9] with set {9, 5, 3}
        // give [5, 9].
        val tmpCheckedIds: MutableSet<Int> = HashSet<Int>(checkedIds as HashSet<Int>)
        val childIds: ArrayList<Int> = ArrayList<Int>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is CheckableModel) {
                if (tmpCheckedIds.contains(child.getId())) {
                    childIds.add(child.getId())
                }
            }
        }
        return childIds
    }
}
