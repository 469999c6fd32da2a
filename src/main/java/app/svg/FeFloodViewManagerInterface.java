/*
 * Declares setters for a flood filter primitive, which has no input-name setter: a result String,
 * a Dynamic colour, a float opacity and a Dynamic region.
 */
package app.svg;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FeFloodViewManagerInterface extends ViewManagerWithGeneratedInterface {
  void setResult(View view, String value);
  void setFloodColor(View view, Dynamic value);
  void setFloodOpacity(View view, float value);
  void setX(View view, Dynamic value);
  void setY(View view, Dynamic value);
  void setWidth(View view, Dynamic value);
  void setHeight(View view, Dynamic value);
}
