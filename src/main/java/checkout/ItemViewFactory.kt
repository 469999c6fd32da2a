/*
 * Supplies checkout component views: a context-based request yields an `AwaitView` for
 * `AwaitComponentViewType`, and an inflater-based request is passed to
 * `StringResources.inflateView` along with this factory.
 */
package checkout

import android.content.Context
import android.view.LayoutInflater
import app.address.ComponentView
import app.address.ViewBinderFactory
import app.address.ViewFactoryProvider
import awaitview.AwaitView
import input.keys.StringResources

object ItemViewFactory : ViewFactoryProvider {

    override fun createViewWithInflater(viewType: ViewBinderFactory, inflater: LayoutInflater): ComponentView {
        return StringResources.inflateView(this, viewType, inflater)
    }

    override fun createViewWithContext(viewType: ViewBinderFactory, context: Context): ComponentView {
        // Every other view type throws `IllegalArgumentException`.
        return when (viewType) {
            AwaitComponentViewType -> AwaitView(context)
            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }
}
