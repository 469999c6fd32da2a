/*
 * Maps a view type to a component view. Inflater requests are handed to
 * StringResources.createView, and context requests build a RedirectView only for ApiResultHandler.
 */
package app.redirect

import android.content.Context
import android.view.LayoutInflater
import app.address.ComponentView
import app.address.ViewFactoryProvider
import components.ViewType
import input.keys.StringResources
import views.RedirectView

internal object ComponentViewFactory : ViewFactoryProvider {

    override fun createViewWithInflater(viewType: ViewType, layoutInflater: LayoutInflater): ComponentView {
        return StringResources.createView(this, viewType, layoutInflater)
    }

    override fun createViewWithContext(viewType: ViewType, context: Context): ComponentView {

        // Any other view type throws IllegalArgumentException.
        return when (viewType) {
            ApiResultHandler -> RedirectView(context)
            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }
}
