// Stand-in for Airship's layout image view (Airship's layout engine is not served here): an image view.
package ui.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

class LayoutImageView(context: Context) : AppCompatImageView(context)
