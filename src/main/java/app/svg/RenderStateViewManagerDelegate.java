/*
 * Routes each prop by name to a view manager that must implement RenderStateViewManagerInterface,
 * converting the raw value to the setter's type. The cast is made on each call, so any other
 * manager type throws ClassCastException. Props other than these three go to the base delegate.
 */
package app.svg;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public final class RenderStateViewManagerDelegate extends BaseViewManagerDelegate {
  public RenderStateViewManagerDelegate(BaseViewManager viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(View view, String propName, Object value) {
    switch (propName) {
      // A Double such as 3.7 is truncated by intValue to 3, and null becomes 0. The boolean cases
      // map null to false, and a non-Boolean value fails the unboxing cast.
      case "renderState":
        ((RenderStateViewManagerInterface) mViewManager).setRenderState(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "initialHidden":
        ((RenderStateViewManagerInterface) mViewManager).setInitialHidden(view, value == null ? false : (boolean) value);
        break;
      case "removeClippedSubviews":
        ((RenderStateViewManagerInterface) mViewManager).setRemoveClippedSubviews(view, value == null ? false : (boolean) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
