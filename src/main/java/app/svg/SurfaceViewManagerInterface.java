/*
 * Declares the setters SurfaceViewManagerDelegate calls: three boolean flags, plus pointer-events
 * and colour-space Strings that may be null.
 */
package app.svg;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SurfaceViewManagerInterface extends ViewManagerWithGeneratedInterface {
  void setOpaque(View view, boolean value);
  void setAndroidWarmup(View view, boolean value);
  void setPointerEvents(View view, String value);
  void setDebug(View view, boolean value);
  void setColorSpace(View view, String value);
}
