package com.facebook.react.runtime;

import com.facebook.react.runtime.internal.bolts.Task;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Bridge for a renamed library name: ReactHostImpl.M, the callback of React Native's
 * ReactHostImpl.createReactInstanceUnwrapper (app/colordetail/ScreenLambda2.kt case 3), which hands
 * back the React instance once its task is done, or raises a soft exception. It is private to the
 * library, so it is reached by its name there.
 */
public final class ReactHostCalls {
    private ReactHostCalls() {
    }

    public static Object M(ReactHostImpl host, String tag, String method, String reason, Task<?> task, String stage) {
        try {
            Method unwrapper = ReactHostImpl.class.getDeclaredMethod("createReactInstanceUnwrapper$lambda$49",
                    ReactHostImpl.class, String.class, String.class, String.class, Task.class, String.class);
            unwrapper.setAccessible(true);
            return unwrapper.invoke(null, host, tag, method, reason, task, stage);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
