// Stand-in for com.facebook.react.PackageList, which React Native's Gradle plugin generates from the
// app's node modules (autolinking) and no artifact holds: the packages of the React Native libraries
// the code names that are served (react-android's core package) and of the app's own native modules
// (the gadgets bridge, the native applets bridge); the other node modules' packages (gesture
// handler, worklets, svg, skia) are not to be had here.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;
import com.evdarex.gadgets.GadgetsPackage;
import com.seltatra.appletsnative.NativeAppletsBridgePackage;

import java.util.ArrayList;
import java.util.Arrays;

public class PackageList {
    private final Context context;
    private final MainPackageConfig config;

    public PackageList(Context context) {
        this(context, null);
    }

    public PackageList(Context context, MainPackageConfig config) {
        this.context = context;
        this.config = config;
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(new MainReactPackage(config), new GadgetsPackage(), new NativeAppletsBridgePackage()));
    }
}
