/*
 * Abstract Drawable that is also a Drawable.Callback; subclasses must implement
 * bindDrawable(Drawable).
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class BaseCallbackDrawable extends Drawable implements Drawable.Callback, CoroutineScopeProvider {
    public abstract void bindDrawable(Drawable drawable);
}
