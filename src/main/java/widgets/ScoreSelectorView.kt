package widgets

import android.content.Context
import android.widget.LinearLayout

/** A row of scores to pick one from; the listener hears each pick. */
class ScoreSelectorView(context: Context) : LinearLayout(context) {
    private var listener: ((Int) -> Unit)? = null

    fun setOnScoreSelectedListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    fun selectScore(score: Int) {
        listener?.invoke(score)
    }
}
