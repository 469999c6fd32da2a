/*
 * Declares the Java side of a React Native turbo module named NativeAppletsBridge. Subclasses
 * implement the handle methods that JavaScript calls, plus getFlags, whose map result JavaScript
 * waits for synchronously. The three emit methods send events named onFlagChanged, onPropsChanged
 * and onSaveImage back to JavaScript through the event emitter callback.
 */
package com.seltatra.appletsnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import mh.a_2;

public abstract class NativeAppletsBridgeSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeAppletsBridge";

  public NativeAppletsBridgeSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    // This is the name under which JavaScript looks up the module, so it has to match the name
    // used on the JavaScript side.
    return NAME;
  }

  @a_2
  @ReactMethod
  public abstract void handleColorSuggestions(ReadableArray params);

  @a_2
  @ReactMethod
  public abstract void handleError(String code, ReadableMap params);

  @a_2
  @ReactMethod
  public abstract void handleIndexChanged(String id, double index);

  @a_2
  @ReactMethod
  public abstract void handleSceneProcessed(String id, double index, ReadableMap params);

  @a_2
  @ReactMethod
  public abstract void handleSegmentSelected(String id, double index, String param);

  @a_2
  @ReactMethod
  public abstract void handleTintedImageAvailable(String previewId, double index, boolean param);

  @a_2
  @ReactMethod
  public abstract void handleTintedImageSaved(String previewId, double index, boolean param, String path);

  @a_2
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getFlags();

  public final void emitOnFlagChanged(ReadableMap value) {
    // The first argument is the event name that JavaScript listeners match on, and the map is
    // passed on as the payload.
    mEventEmitterCallback.invoke("onFlagChanged", value);
  }

  public final void emitOnPropsChanged(ReadableMap value) {
    mEventEmitterCallback.invoke("onPropsChanged", value);
  }

  public final void emitOnSaveImage(ReadableMap value) {
    mEventEmitterCallback.invoke("onSaveImage", value);
  }
}
