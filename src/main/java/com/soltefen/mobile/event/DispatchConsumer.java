/*
 * Adapts a one-argument stream callback to methods that need three more values. The constructor
 * stores three objects and a selector. accept casts them to the types the chosen branch expects.
 * Selector 0 encrypts one view element's text through EventBatchStore. Any other value passes a
 * captured Bitmap, a View and a Callback to a TextEncryptionHandler.
 */
package com.soltefen.mobile.event;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;

import com.soltefen.mobile.dal.Transformation;
import com.soltefen.mobile.event.process.ViewElementInfo;
import com.soltefen.mobile.event.process.handlers.TextEncryptionHandler;
import com.soltefen.mobile.service.configuration.ConfigurationHolder;
import com.soltefen.mobile.utils.callbacks.Callback;

import java.util.Map;
import java.util.function.Consumer;

// Consumer whose action is chosen by the selector.
public final class DispatchConsumer implements Consumer {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int selector;

    public DispatchConsumer(Object firstArg, Object secondArg, Object thirdArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void accept(Object object) {
        switch (selector){
            case 0: {
                ((EventBatchStore)firstArg).encryptViewText((ConfigurationHolder)secondArg, (Pair<String, Map<String, Transformation>>)thirdArg,
                        (ViewElementInfo) object);
                break;
            }
            // Every selector other than 0 ends up here. Its arguments must therefore be a
            // TextEncryptionHandler, a View and a Callback, or these casts throw a
            // ClassCastException.
            default: {
                ((TextEncryptionHandler)firstArg).onScreenshotTaken((View) secondArg, (Callback) thirdArg, (Bitmap) object);
                break;
            }
        }
    }
}
