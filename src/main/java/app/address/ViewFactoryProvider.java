/*
 * Builds a ComponentView for a ViewBinderFactory from either a LayoutInflater or a Context,
 * whichever the caller holds.
 */
package app.address;

import android.content.Context;
import android.view.LayoutInflater;

public interface ViewFactoryProvider {
    ComponentView createViewWithInflater(ViewBinderFactory viewBinderFactory, LayoutInflater layoutInflater);
    ComponentView createViewWithContext(ViewBinderFactory viewBinderFactory, Context context);
}
