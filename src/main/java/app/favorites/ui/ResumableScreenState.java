/*
 * Continuation object for SavedColorsViewModel.updatePromptState. Resuming it records the result,
 * sets the sign bit of label and calls updatePromptState again with itself; the L$ and I$ fields
 * are not touched here.
 */
package app.favorites.ui;

import n50.j1_2;

import p40.c_2;

public final class ResumableScreenState extends c_2 {
    public j1_2 L$0;
    public Object L$1;
    public InternalState L$2;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final SavedColorsViewModel outer;
    public ResumableScreenState(SavedColorsViewModel savedColorsViewModel, c_2 continuation) {
        super(continuation);
        this.outer = savedColorsViewModel;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the lower label bits and only adds the sign bit.
        this.label |= Integer.MIN_VALUE;
        return SavedColorsViewModel.updatePromptState(this.outer, this);
    }
}
