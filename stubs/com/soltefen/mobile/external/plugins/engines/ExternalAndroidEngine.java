// Stand-in for the Glassbox SDK's engine interface for plug-ins that render views themselves (see
// com.soltefen.mobile.Glassbox): what the SDK asks a plug-in's engine while it records a screen.
package com.soltefen.mobile.external.plugins.engines;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.service.configuration.Version;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ExternalAndroidEngine extends Glassbox.ExternalPluginEngine {
    List<Rect> getOnlyGlaMaskingRect();

    boolean isNativeViewsHandler(View view);

    View getPluginContainerViewOrNull(View view);

    void setVersion(Version version);

    String getVersion();

    boolean isOperational();

    Collection<Integer> getViewHolderIds(View view);

    boolean isPluginContainerView(View view);

    void shouldUseNodeChain(boolean shouldUse);

    View mapToPluginTree(Map<String, Object> map);

    View fetchPluginTreeView(View view);

    View fetchDialogPluginTreeView(Point keyboardPosition, View view);

    Map<String, Object> fetchDialogMapTree(Point keyboardPosition, View view);

    Map<String, Object> fetchMapTree(View view);
}
