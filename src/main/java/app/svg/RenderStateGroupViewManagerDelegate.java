/*
 * Routes each prop by name to a view manager that must implement GroupViewManagerInterface,
 * converting the raw value to the setter's type first. The cast happens on every call, so a
 * manager of another type fails with ClassCastException. Names not matched fall through to the
 * base delegate.
 */
package app.svg;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;

public final class RenderStateGroupViewManagerDelegate extends BaseViewManagerDelegate {
  public RenderStateGroupViewManagerDelegate(BaseViewManager viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(View view, String propName, Object value) {
    switch (propName) {
      // Numbers arrive as Double, and intValue truncates toward zero, so 2.9 becomes 2. A null
      // value resets the state to 0, and a null boolean becomes false.
      case "renderState":
        ((GroupViewManagerInterface) mViewManager).setRenderState(view, value == null ? 0 : ((Double) value).intValue());
        break;
      case "initialHidden":
        ((GroupViewManagerInterface) mViewManager).setInitialHidden(view, value == null ? false : (boolean) value);
        break;
      case "removeClippedSubviews":
        ((GroupViewManagerInterface) mViewManager).setRemoveClippedSubviews(view, value == null ? false : (boolean) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
