/*
 * Declares the setters a text-path element's view manager must supply, each receiving the target
 * View and one prop value. Besides the shared presentation setters for fill, stroke, clipping,
 * masking, markers and transform, it adds text layout props: positions, shifts and rotation, font
 * data, baseline and alignment settings, and text length. Lengths and font values are Dynamic,
 * while lengthAdjust and alignmentBaseline are Strings.
 */
package app.svg;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SvgTextPathViewManagerInterface extends ViewManagerWithGeneratedInterface {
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
  /**
   * dx, dy, rotate, x and y are all Dynamic, so the implementation reads whichever value type
   * arrives for each.
   */
  void setDx(View view, Dynamic value);
  void setDy(View view, Dynamic value);
  void setRotate(View view, Dynamic value);
  void setX(View view, Dynamic value);
  void setY(View view, Dynamic value);
  /**
   * font takes a Dynamic value while fontSize and fontWeight have setters of their own, so an
   * implementation must decide how they combine when both are set.
   */
  void setFont(View view, Dynamic value);
  void setBaselineShift(View view, Dynamic value);
  void setVerticalAlign(View view, Dynamic value);
  void setLengthAdjust(View view, String value);
  void setAlignmentBaseline(View view, String value);
  void setMarkerStart(View view, String value);
  void setMarkerMid(View view, String value);
  void setMarkerEnd(View view, String value);
  void setTextLength(View view, Dynamic value);
  void setFontSize(View view, Dynamic value);
  void setFontWeight(View view, Dynamic value);
  void setInlineSize(View view, Dynamic value);
  void setStrokeMiterlimit(View view, float value);
  void setStrokeDashoffset(View view, float value);
}
