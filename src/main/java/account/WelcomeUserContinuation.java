/*
 * Re-invokes one of four sheet composables with the stored sheet state and dismiss callback.
 * Selector 0, 1 and 2 pick ModalSheetContent, cancelSheet and confirmSheet, and any other value
 * picks modalSheet. Each branch casts p0 to ComposeContext, takes its flags from
 * RecomposeFlags.changedFlags(1) and returns UnitValue.INSTANCE.
 */
package account;

import app.address.ui.AddressComposables;

import callbacks.Callback;

import compose.ComposeContext;
import compose.RecomposeFlags;

import app.favorites.ui.FavoritesScreenKt;

import kotlin.jvm.functions.Function2;

import lang.UnitValue;

import sheet.ModalSheetState;

public final class WelcomeUserContinuation implements Function2 {
    public final int selector;
    public final ModalSheetState sheetState;
    public final Callback onDismiss;

    /**
     * changed is not stored; only selector, sheetState and onDismiss are kept.
     */
    public WelcomeUserContinuation(ModalSheetState sheetState, Callback onDismiss, int changed, int selector) {
        this.selector = selector;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // selector picks which composable this lambda re-invokes
        switch (this.selector) {
            case 0:
                ((Integer) p1).intValue();
                // i is declared once in case 0 and stays in scope for the later cases, each of
                // which assigns it before use.
                int i;
                i = RecomposeFlags.changedFlags(1);
                SettingsScreenKt.ModalSheetContent(this.sheetState, this.onDismiss, (ComposeContext) p0, i);
                return UnitValue.INSTANCE;
            case 1:
                ((Integer) p1).intValue();
                i = RecomposeFlags.changedFlags(1);
                AddressComposables.cancelSheet(this.sheetState, this.onDismiss, (ComposeContext) p0, i);
                return UnitValue.INSTANCE;
            case 2:
                ((Integer) p1).intValue();
                i = RecomposeFlags.changedFlags(1);
                AddressComposables.confirmSheet(this.sheetState, this.onDismiss, (ComposeContext) p0, i);
                return UnitValue.INSTANCE;
            // Any selector outside 0 to 2, negatives included, ends up calling modalSheet.
            default:
                ((Integer) p1).intValue();
                i = RecomposeFlags.changedFlags(1);
                FavoritesScreenKt.modalSheet(this.sheetState, this.onDismiss, (ComposeContext) p0, i);
                return UnitValue.INSTANCE;
        }
    }
}
