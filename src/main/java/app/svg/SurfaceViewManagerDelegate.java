/*
 * Turns each incoming surface prop into a typed call on a view manager that must implement
 * SurfaceViewManagerInterface, casting on every call. Any prop name not listed falls through to
 * the base delegate.
 */
package app.svg;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public final class SurfaceViewManagerDelegate extends BaseViewManagerDelegate {
  public SurfaceViewManagerDelegate(BaseViewManager viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(View view, String propName, Object value) {
    switch (propName) {
      // The boolean props map null to false, and a value that is not a Boolean throws
      // ClassCastException on unboxing.
      case "opaque":
        ((SurfaceViewManagerInterface) mViewManager).setOpaque(view, value == null ? false : (boolean) value);
        break;
      case "androidWarmup":
        ((SurfaceViewManagerInterface) mViewManager).setAndroidWarmup(view, value == null ? false : (boolean) value);
        break;
      // pointerEvents and colorSpace pass null through unchanged, so their setters must accept a
      // null String.
      case "pointerEvents":
        ((SurfaceViewManagerInterface) mViewManager).setPointerEvents(view, (String) value);
        break;
      case "debug":
        ((SurfaceViewManagerInterface) mViewManager).setDebug(view, value == null ? false : (boolean) value);
        break;
      case "colorSpace":
        ((SurfaceViewManagerInterface) mViewManager).setColorSpace(view, value == null ? null : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
