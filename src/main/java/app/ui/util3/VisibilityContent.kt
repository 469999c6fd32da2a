/*
 * Holds two Long color values and, when invoked, passes them to a_2.f together with
 * VisibilityContentDefaults.content, a zero float, the Composer argument and fixed integer flags.
 */
package app.ui.util3

import android.support.v4.media.session.a_2
import app.animation.ModelInstanceFactory
import app.coroutines3.Composer

class VisibilityContent(
    val startColor: Long,
    val endColor: Long
) : (ModelInstanceFactory, Composer, Int) -> Unit {
    override fun invoke(scope: ModelInstanceFactory, index: Composer, changed: Int) {
        a_2.f(
            startColor,
            endColor,
            VisibilityContentDefaults.content,
            0.0f,
            index,
            3072,
            16
        )
    }
}
