/*
 * Declares setters for a blend filter primitive: two input names, a mode and a result name as
 * Strings, plus the primitive region as Dynamic x, y, width and height.
 */
package app.svg;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FeBlendViewManagerInterface extends ViewManagerWithGeneratedInterface {
  void setIn1(View view, String value);
  void setIn2(View view, String value);
  void setMode(View view, String value);
  void setResult(View view, String value);
  void setX(View view, Dynamic value);
  void setY(View view, Dynamic value);
  void setWidth(View view, Dynamic value);
  void setHeight(View view, Dynamic value);
}
