package com.facebook.react.runtime;

import com.facebook.react.bridge.NativeArray;

/**
 * Bridge: React Native's ReactInstance is internal to its Kotlin module, so the hand-expanded
 * callback of ReactHostImpl.callFunctionOnModule (SwitchLambda2 case 1) reaches it from here.
 */
public final class ReactInstanceCalls {
    private ReactInstanceCalls() {
    }

    public static Object callFunctionOnModule(String moduleName, String methodName, NativeArray args, Object instance) {
        ((ReactInstance) instance).callFunctionOnModule(moduleName, methodName, args);
        return kotlin.Unit.INSTANCE;
    }
}
