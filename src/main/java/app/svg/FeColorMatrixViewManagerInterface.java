/*
 * Declares setters for a colour-matrix filter primitive: input, result and type as Strings, the
 * matrix entries as a ReadableArray, and the region as Dynamic x, y, width and height.
 */
package app.svg;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FeColorMatrixViewManagerInterface extends ViewManagerWithGeneratedInterface {
  void setIn1(View view, String value);
  void setResult(View view, String value);
  void setType(View view, String value);
  void setValues(View view, ReadableArray value);
  void setX(View view, Dynamic value);
  void setY(View view, Dynamic value);
  void setWidth(View view, Dynamic value);
  void setHeight(View view, Dynamic value);
}
