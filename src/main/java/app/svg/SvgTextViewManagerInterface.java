/*
 * Declares the setters a text element's view manager must supply, each receiving the target View
 * and one prop value. It combines the shared presentation setters for fill, stroke, clipping,
 * masking, markers and transform with text layout setters for position, shifts, rotation, font,
 * baseline, alignment, text length and inline size. Lengths and font values are Dynamic, color is
 * a nullable Integer, and rule, cap, join and vector-effect settings are ints.
 */
package app.svg;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SvgTextViewManagerInterface extends ViewManagerWithGeneratedInterface {
  /**
   * Of the text, text-path and tspan interfaces, only this one has a content setter, which takes
   * the text as a String.
   */
  void setContent(View view, String value);
  void setName(View view, String value);
  void setDx(View view, Dynamic value);
  void setDy(View view, Dynamic value);
  void setRotate(View view, Dynamic value);
  void setPropList(View view, ReadableArray value);
  void setMatrix(View view, ReadableArray value);
  void setDisplay(View view, String value);
  void setPointerEvents(View view, String value);
  void setResponsible(View view, boolean value);
  void setFont(View view, Dynamic value);
  void setBaselineShift(View view, Dynamic value);
  void setVerticalAlign(View view, Dynamic value);
  void setLengthAdjust(View view, String value);
  void setAlignmentBaseline(View view, String value);
  void setMarkerStart(View view, String value);
  void setMarkerMid(View view, String value);
  void setMarkerEnd(View view, String value);
  void setClipRule(View view, int value);
  void setClipPath(View view, String value);
  void setMask(View view, String value);
  void setFilter(View view, String value);
  /**
   * textLength and inlineSize are Dynamic like the other lengths, while strokeMiterlimit and
   * strokeDashoffset are plain floats.
   */
  void setTextLength(View view, Dynamic value);
  void setFontSize(View view, Dynamic value);
  void setFontWeight(View view, Dynamic value);
  void setInlineSize(View view, Dynamic value);
  void setColor(View view, Integer value);
  void setFill(View view, Dynamic value);
  void setFillOpacity(View view, float value);
  void setFillRule(View view, int value);
  void setStroke(View view, Dynamic value);
  void setStrokeOpacity(View view, float value);
  void setStrokeWidth(View view, Dynamic value);
  void setStrokeLinecap(View view, int value);
  void setStrokeLinejoin(View view, int value);
  void setStrokeDasharray(View view, Dynamic value);
  void setX(View view, Dynamic value);
  void setY(View view, Dynamic value);
  void setVectorEffect(View view, int value);
  void setStrokeMiterlimit(View view, float value);
  void setStrokeDashoffset(View view, float value);
}
