/*
 * Declares the setters a circle view manager must supply, each taking the target View and one prop
 * value. Centre and radius arrive as Dynamic, as do fill, stroke, stroke width and dash array.
 * Rule, cap, join and vector-effect settings are ints, opacities, miter limit and dash offset are
 * floats, and the transform matrix and prop list are ReadableArrays. color is a boxed Integer, so
 * it can be null.
 */
package app.svg;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface CircleViewManagerInterface extends ViewManagerWithGeneratedInterface {
  /**
   * cx, cy and r are Dynamic rather than float, so the implementation reads whichever value type
   * the caller sends.
   */
  void setCx(View view, Dynamic value);
  void setCy(View view, Dynamic value);
  void setR(View view, Dynamic value);
  void setName(View view, String value);
  void setMarkerStart(View view, String value);
  void setMarkerMid(View view, String value);
  void setMarkerEnd(View view, String value);
  void setClipRule(View view, int value);
  void setClipPath(View view, String value);
  void setMask(View view, String value);
  void setFilter(View view, String value);
  void setColor(View view, Integer value);
  void setFillOpacity(View view, float value);
  void setFillRule(View view, int value);
  void setStrokeOpacity(View view, float value);
  void setStroke(View view, Dynamic value);
  void setStrokeLinecap(View view, int value);
  void setStrokeDasharray(View view, Dynamic value);
  void setStrokeWidth(View view, Dynamic value);
  void setStrokeLinejoin(View view, int value);
  void setVectorEffect(View view, int value);
  void setMatrix(View view, ReadableArray value);
  void setPropList(View view, ReadableArray value);
  void setFill(View view, Dynamic value);
  void setDisplay(View view, String value);
  void setPointerEvents(View view, String value);
  void setResponsible(View view, boolean value);
  void setStrokeMiterlimit(View view, float value);
  void setStrokeDashoffset(View view, float value);
}
