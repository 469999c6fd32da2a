/*
 * A resumable step for BitmapLoader.loadBitmap that records the value it is resumed with and calls
 * loadBitmap again with itself as the continuation.
 */
package app.imageloading;

import app.continuations.Continuation2;

public final class BitmapLoadContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final BitmapLoader owner;

    public BitmapLoadContinuation(BitmapLoader bitmapLoader, Continuation2 continuation2) {
        super(continuation2);
        this.owner = bitmapLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower 31 bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadBitmap(null, null, null, this);
    }
}
