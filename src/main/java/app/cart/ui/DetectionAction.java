/*
 * Binds one SelectUiModel and a kind to a two-argument callback, so the result can be used as a
 * no-argument action that reports that item when invoked.
 */
package app.cart.ui;

import cart.ColorFilter;

import app.scoring.SelectUiModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import y40.a_2;

/**
 * Kind 0 reports the item with ColorFilter.CC and any other kind with ColorFilter.PS, through the
 * two-argument callback.
 */
public final class DetectionAction implements a_2 {
    public final Function2 callback;
    /**
     * Only 0 is special: any other value, including negative ones, takes the PS branch.
     */
    public final int filter;
    public final SelectUiModel scale;

    public DetectionAction(Function2 callback, SelectUiModel target, int kind) {
        this.filter = kind;
        this.callback = callback;
        this.scale = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.filter) {
            case 0:
                {
                    SelectUiModel item = this.scale;
                    ColorFilter sampleType = ColorFilter.CC;
                    // The callback's return value is discarded, and invoke always returns Unit.
                    this.callback.invoke(item, sampleType);
                    return unit;
                }
            default:
                {
                    SelectUiModel item = this.scale;
                    ColorFilter sampleType = ColorFilter.PS;
                    this.callback.invoke(item, sampleType);
                    return unit;
                }
        }
    }
}
