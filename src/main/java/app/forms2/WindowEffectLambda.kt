/*
 * A disposable-effect body that, when a window exists, passes the window, color and darkIcons to
 * e_2.y.
 */
package app.forms2

import android.view.Window
import androidx.compose.runtime.DisposableEffectScope
import com.bumptech.glide.e_2

class WindowEffectLambda(
    private val window: Window?,
    private val color: Long,
    private val darkIcons: Boolean,
    private val navigationColor: Long,
    private val darkNavIcons: Boolean
) :(DisposableEffectScope) -> Result {
    override operator fun invoke(scope: DisposableEffectScope): Result {
        if (window != null) {
            e_2.y(window, color, darkIcons)
        }
        // The Result is built even for a null window, so the navigation color and icon flag still
        // reach it.
        return Result(window, navigationColor, darkNavIcons)
    }
}
