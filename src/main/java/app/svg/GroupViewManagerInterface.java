/*
 * Declares the int render-state setter and two boolean setters that
 * RenderStateGroupViewManagerDelegate calls after converting each prop.
 */
package app.svg;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface GroupViewManagerInterface extends ViewManagerWithGeneratedInterface {
  void setRenderState(View view, int value);
  void setInitialHidden(View view, boolean value);
  void setRemoveClippedSubviews(View view, boolean value);
}
