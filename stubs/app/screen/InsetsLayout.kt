// Stand-in for the Airship SDK's constrained layout (not served here): a ConstraintLayout whose children
// either take the window insets as they are (passThroughIds) or have them added to their margins
// (childMargins, by child id).
package app.screen

import android.content.Context
import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.constraintlayout.widget.ConstraintLayout
import app.layoutmodel.Margins

class InsetsLayout(context: Context) : ConstraintLayout(context) {
    @JvmField
    val passThroughIds = SparseBooleanArray()

    @JvmField
    val childMargins = SparseArray<Margins>()
}
