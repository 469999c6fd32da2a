/*
 * Creates a ComponentRenderer for a given Android Context.
 */
package app.address;

import android.content.Context;

import rendering.ComponentRenderer;

public interface ViewFactory {
    ComponentRenderer createRenderer(Context context);
}
