/*
 * Binds a ViewDelegate with a w_2 owner and a Context, exposes the resulting View, and can be
 * released.
 */
package app.address;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.w_2;

import delegates.ViewDelegate;

public interface ComponentView {

    void release();

    void bind(ViewDelegate component, w_2 owner, Context context);

    View getView();

}
