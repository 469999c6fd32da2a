package n1

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Bridge for an obfuscated name: a ComposeView (a View that shows composable content), built with
 * the constructor's default arguments; mask tells which of attrs and defStyleAttr to leave at their
 * defaults.
 */
class g0_2(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int) :
    AbstractComposeView(context, if (mask and 2 != 0) null else attrs, if (mask and 4 != 0) 0 else defStyleAttr) {

    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    fun setContent(content: @Composable () -> Unit) {
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = content
        if (isAttachedToWindow) createComposition()
    }
}
