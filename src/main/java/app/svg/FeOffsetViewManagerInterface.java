/*
 * Declares setters for an offset filter primitive: input and result names, a Dynamic region, and
 * the horizontal and vertical shift as Dynamic dx and dy.
 */
package app.svg;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FeOffsetViewManagerInterface extends ViewManagerWithGeneratedInterface {
  void setIn1(View view, String value);
  void setResult(View view, String value);
  void setX(View view, Dynamic value);
  void setY(View view, Dynamic value);
  void setWidth(View view, Dynamic value);
  void setHeight(View view, Dynamic value);
  void setDx(View view, Dynamic value);
  void setDy(View view, Dynamic value);
}
