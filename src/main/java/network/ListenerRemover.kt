package network

import android.view.View
import widgets.ScoreSelectorView

/** Takes a view's listener off once the flow of its events closes (kind 9: clicks, 10: scores). */
class ListenerRemover(private val kind: Int, private val view: View) : () -> Unit {
    override fun invoke() {
        if (kind == 10) (view as ScoreSelectorView).setOnScoreSelectedListener(null) else view.setOnClickListener(null)
    }
}
