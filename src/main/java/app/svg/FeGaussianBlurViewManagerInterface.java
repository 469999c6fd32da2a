/*
 * Declares setters for a Gaussian blur filter primitive: input and result names, a Dynamic region,
 * a separate float standard deviation for each axis, and an edge mode given as a String.
 */
package app.svg;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FeGaussianBlurViewManagerInterface extends ViewManagerWithGeneratedInterface {
  void setIn1(View view, String value);
  void setResult(View view, String value);
  void setX(View view, Dynamic value);
  void setY(View view, Dynamic value);
  void setWidth(View view, Dynamic value);
  void setHeight(View view, Dynamic value);
  void setStdDeviationX(View view, float value);
  void setStdDeviationY(View view, float value);
  void setEdgeMode(View view, String value);
}
