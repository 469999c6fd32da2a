/*
 * Continuation object for SavedColorsViewModel.refreshFavorites; resuming it stores the result,
 * sets the sign bit of label and calls refreshFavorites again with itself.
 */
package app.favorites.ui;

import p40.c_2;

public final class SuspendResumer extends c_2 {
    public Object result;
    public int label;
    public final SavedColorsViewModel owner;
    public SuspendResumer(SavedColorsViewModel savedColorsViewModel, c_2 continuation) {
        super(continuation);
        this.owner = savedColorsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps existing low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return SavedColorsViewModel.refreshFavorites(owner, this);
    }
}
