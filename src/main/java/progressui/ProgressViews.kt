package progressui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.callComposable
import progress.ProgressModel

/** The progress bar of a [ProgressModel], with the composer passed by hand. */
object ProgressViews {
    @JvmStatic
    fun progressContent(model: ProgressModel, composer: Composer, changed: Int) =
        callComposable(composer) { LinearProgressIndicator(progress = { model.progress }, modifier = Modifier.fillMaxWidth()) }
}
