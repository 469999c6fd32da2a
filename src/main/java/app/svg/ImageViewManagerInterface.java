/*
 * Declares the setters an image element's view manager must supply, each taking the target View
 * and one prop value. The source is an href String and the placement box is four Dynamic lengths.
 * The rest match the shape interfaces: fill, stroke, stroke width and dash array as Dynamic, rule,
 * cap, join and vector-effect settings as ints, opacities as floats, color as a nullable Integer,
 * and matrix and prop list as ReadableArrays.
 */
package app.svg;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface ImageViewManagerInterface extends ViewManagerWithGeneratedInterface {
  void setHref(View view, String value);
  void setX(View view, Dynamic value);
  void setY(View view, Dynamic value);
  void setWidth(View view, Dynamic value);
  void setHeight(View view, Dynamic value);
  void setClipRule(View view, int value);
  void setClipPath(View view, String value);
  void setMask(View view, String value);
  void setMarkerStart(View view, String value);
  void setMarkerMid(View view, String value);
  void setMarkerEnd(View view, String value);
  void setName(View view, String value);
  void setFilter(View view, String value);
  void setPropList(View view, ReadableArray value);
  void setColor(View view, Integer value);
  void setFill(View view, Dynamic value);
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
  void setDisplay(View view, String value);
  void setPointerEvents(View view, String value);
  void setResponsible(View view, boolean value);
  void setStrokeMiterlimit(View view, float value);
  void setStrokeDashoffset(View view, float value);
}
