// Stand-in for the Airship SDK's weightless linear layout (Airship is not served here) under the renamed
// name androidx/camera/core/impl/n1_2.kt reads: a linear layout whose children are sized by a share of
// its height or width.
package layout

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

class WeightlessLinearLayout(context: Context) : LinearLayout(context) {
    class LayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
        @JvmField var heightPercent: Float = 0f
        @JvmField var widthPercent: Float = 0f
    }
}
