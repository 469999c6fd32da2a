/*
 * Continuation object for FavoritesService.fetch; resuming it stores the result and re-enters
 * fetch with itself.
 */
package app.favorites.ui;

import kotlin.coroutines.Continuation;

import p40.c_2;

import remote.FavoritesService;

public final class ResumableCall extends c_2 {
    public Object result;
    public int label;
    public final FavoritesService this$0;
    public ResumableCall(FavoritesService service, Continuation continuation) {
        super(continuation);
        this.this$0 = service;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, this);
    }
}
