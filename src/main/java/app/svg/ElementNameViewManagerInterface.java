/*
 * Requires only one setter, for a name String on the target View.
 */
package app.svg;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface ElementNameViewManagerInterface extends ViewManagerWithGeneratedInterface {
  void setName(View view, String value);
}
