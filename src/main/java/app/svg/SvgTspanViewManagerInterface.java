/*
 * Declares the setters a tspan element's view manager must supply, each receiving the target View
 * and one prop value. It has the shared presentation setters for fill, stroke, clipping, masking,
 * markers and transform, plus font, font size and font weight. Unlike the text and text-path
 * interfaces, it has no position, shift, rotation or baseline setters.
 */
package app.svg;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SvgTspanViewManagerInterface extends ViewManagerWithGeneratedInterface {
  void setDisplay(View view, String value);
  void setPointerEvents(View view, String value);
  void setResponsible(View view, boolean value);
  void setMatrix(View view, ReadableArray value);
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
  void setClipRule(View view, int value);
  void setClipPath(View view, String value);
  void setMask(View view, String value);
  void setMarkerStart(View view, String value);
  void setMarkerMid(View view, String value);
  void setMarkerEnd(View view, String value);
  /**
   * font, fontSize and fontWeight are all Dynamic, so the implementation must check each value's
   * type when it reads it.
   */
  void setFont(View view, Dynamic value);
  void setFontSize(View view, Dynamic value);
  void setFontWeight(View view, Dynamic value);
  void setStrokeMiterlimit(View view, float value);
  void setStrokeDashoffset(View view, float value);
}
