/*
 * Declares setters for a merge filter primitive: a result name and a Dynamic region, with its
 * inputs given as a ReadableArray of nodes instead of single input names.
 */
package app.svg;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface FeMergeViewManagerInterface extends ViewManagerWithGeneratedInterface {
  void setResult(View view, String value);
  void setX(View view, Dynamic value);
  void setY(View view, Dynamic value);
  void setWidth(View view, Dynamic value);
  void setHeight(View view, Dynamic value);
  void setNodes(View view, ReadableArray value);
}
