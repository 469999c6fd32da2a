/*
 * Declares the render-state, initial-hidden and clipped-subviews setters that
 * RenderStateViewManagerDelegate calls with values it has already converted.
 */
package app.svg;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface RenderStateViewManagerInterface extends ViewManagerWithGeneratedInterface {
  void setRenderState(View view, int value);
  void setInitialHidden(View view, boolean value);
  void setRemoveClippedSubviews(View view, boolean value);
}
