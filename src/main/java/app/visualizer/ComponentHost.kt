/*
 * Carries a context, an optional ReactHost, a component name and a mutable Bundle, plus callback,
 * a ReactSurface that starts as null.
 */
package app.visualizer

import android.content.Context
import android.os.Bundle
import com.facebook.react.ReactHost
import com.facebook.react.interfaces.fabric.ReactSurface

class ComponentHost(
    val context: Context,
    val session: ReactHost?,
    val componentName: String,
    var bundle: Bundle?
) {
    var callback: ReactSurface? = null
}
