/*
 * Singleton engine behind the external engine interface. It recognises plugin host views, collects
 * layout-node ids, and turns a root view into a masked map snapshot and then into a view tree.
 * setVersion picks a compatibility selection for the given version, marks the engine operational
 * only when that selection is known, and hands it to the masker; until then isOperational reports
 * false. Snapshots wrap the target root view, add a keyboard position and go through the masker.
 * Map-to-view conversion goes through the shared tree builder.
 */
package com.raltevo.android.tools.plugin;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.external.plugins.engines.ExternalAndroidEngine;
import com.soltefen.mobile.service.configuration.Version;
import com.raltevo.android.tools.masking.ViewMasker;
import com.raltevo.android.tools.navigation.NavigationListener;
import com.raltevo.android.tools.plugin.coordinator.CompatCoordinator;
import com.raltevo.android.tools.plugin.coordinator.CompatSelection;
import com.raltevo.android.tools.plugin.utils.ViewTreeHelper;
import com.raltevo.android.tools.plugin.utils.WeakViewRef;
import com.raltevo.android.vhbuildertools.VHBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Engine implements ExternalAndroidEngine {
    private final ViewMasker masker;
    private final NavigationListener navigationListener;
    private final VHBuilder treeBuilder;
    private boolean operational;
    /**
     * Created eagerly when the class loads and returned by getInstance; the constructor is
     * private.
     */
    private static Engine instance = new Engine();

    public static Engine getInstance(){
        return instance;
    }

    private Engine() {
        masker = new ViewMasker();
        navigationListener = new NavigationListener();
        treeBuilder = VHBuilder.getInstance();
        operational = false;
    }

    /**
     * x is always 0 and y is the bottom edge of the keyboard bounds, or 0 when no bounds are
     * found. For example, a bounds bottom of 1800 gives (0, 1800).
     */
    private Point getKeyboardPoint(WeakViewRef rootView) {
        int y = 0;
        Rect rect = ViewTreeHelper.getKeyboardBounds(rootView);
        if (rect != null) {
            y = rect.bottom;
        }
        return new Point(0, y);
    }

    public boolean initNavigationListener(Object rootComponent, int jetpackScreenFlag) {
        return navigationListener.initNavigationListener(rootComponent, jetpackScreenFlag);
    }

    /**
     * Always returns an empty list.
     */
    @Override
    @Deprecated
    public List<Rect> getOnlyGlaMaskingRect() {
        return Collections.emptyList();
    }

    @Override
    public boolean isNativeViewsHandler(View view) {
        return ViewTreeHelper.isRootHostView(view);
    }

    @Override
    public View getPluginContainerViewOrNull(View view) {
        return ViewTreeHelper.findTargetView(view);
    }

    @Override
    public void setVersion(Version version) {
        // The masker receives the selection even when it is unknown.
        CompatSelection coordinator = CompatCoordinator.initialize(version);
        operational = !CompatSelection.isUnknown(coordinator);
        masker.attachCoordinator(coordinator);
    }
    
    @Override
    public String getVersion() {
        return CompatCoordinator.getSelection().versionName;
    }

    @Override
    public boolean isOperational() {
        return operational;
    }

    @Override
    public Collection<Integer> getViewHolderIds(View view) {
        return ViewTreeHelper.collectLayoutNodeIds(view);
    }

    @Override
    public boolean isPluginContainerView(View view) {
        return ViewTreeHelper.isOwnerView(view);
    }

    @Override
    public void shouldUseNodeChain(boolean shouldUse) {
        masker.setEnabled(shouldUse);
    }

    /**
     * Plain snapshots always use the measured keyboard position.
     */
    private Map<String, Object> getRenderTreeMap(View view) {
        return getRenderTreeMap(null, view);
    }
    
    /**
     * A null keyboardPosition means it is computed from the wrapped root; a supplied one is used
     * as is. Returns null when the view has no target root to wrap.
     */
    private Map<String, Object> getRenderTreeMap(Point keyboardPosition, View view) {
        WeakViewRef root = ViewTreeHelper.wrapTargetView(view);
        if(root == null) {
            return null;
        }
        
        Point keyboard = keyboardPosition == null ? getKeyboardPoint(root) : keyboardPosition;
        return masker.snapshot(keyboard, root);
    }

    @Override
    public View mapToPluginTree(Map<String, Object> map) {
        // A null map, for instance from a view with no target root, gives null instead of reaching
        // the builder.
        if (map == null) {
            return null;
        }
        return treeBuilder.buildFromMap(map);
    }

    /**
     * Snapshot and conversion in one call; the result is null whenever the snapshot is null.
     */
    @Override
    public View fetchPluginTreeView(View view) {
        Map<String, Object> map = fetchMapTree(view);
        return mapToPluginTree(map);
    }

    @Override
    public View fetchDialogPluginTreeView(Point keyboardPosition, View view) {
        Map<String, Object> map = fetchDialogMapTree(keyboardPosition,view);
        return mapToPluginTree(map);
    }

    @Override
    public Map<String, Object> fetchDialogMapTree(Point keyboardPosition, View view) {
        return getRenderTreeMap(keyboardPosition,view);
    }

    @Override
    public Map<String, Object> fetchMapTree(View view) {
        return getRenderTreeMap(view);
    }
}
