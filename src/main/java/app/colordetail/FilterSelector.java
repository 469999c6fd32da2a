/*
 * Switches the detail screen's list style and then runs a sheet action in the given coroutine
 * scope, as a no-argument callback whose branch picks the style. Branch 0 selects COLLECTIONS,
 * branch 1 selects LRV, and any other value selects NONE. Each case passes its own number, 0, 1 or
 * 2, to SheetStateAction. The uiState update finishes before the launch, so the sheet coroutine
 * starts with the new style already in place.
 */
package app.colordetail;

import com.evdarex.diy.feature.colorDetail.presentation.ColorDetailFragment;

import androidx.compose.material3.SheetState;

public final class FilterSelector implements functions.Function0 {

    public final kotlinx.coroutines.CoroutineScope scope;
    public final ColorDetailFragment fragment;
    public final SheetState filterFlow;
    /**
     * Any value above 1, and any negative value, takes the NONE case.
     */
    public final int branch;

    public FilterSelector(ColorDetailFragment colorDetailFragment, kotlinx.coroutines.CoroutineScope coroutineScopeHolder, SheetState slotCallback, int n) {
        this.branch = n;
        this.fragment = colorDetailFragment;
        this.scope = coroutineScopeHolder;
        this.filterFlow = slotCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                Object object2;
                flow.MutableStateFlow mutableStateFlow = this.fragment.getViewModel().uiState;
                ScopedEvent scopedEvent;
                // Retries the read, copy and swap until compareAndSet succeeds, so a change to
                // uiState made between the read and the swap is copied again instead of being
                // overwritten.
                do {
                    object2 = mutableStateFlow.getValue();
                    ScopedEvent scopedEvent2 = (ScopedEvent)object2;
                    ListStyle listStyle = ListStyle.COLLECTIONS;
                    // Builds the new state from the current one, with ListStyle.COLLECTIONS as the
                    // style argument to copy$default.
                    scopedEvent = ScopedEvent.copy$default(scopedEvent2, null, null, false, listStyle, null, null, false, 0, 0, false, null, 0, false, null, null, 32759);
                } while (!mutableStateFlow.compareAndSet(object2, scopedEvent));
                // The action receives 0 here, matching this case; the other cases pass 1 and 2.
                SheetStateAction sheetStateAction = new SheetStateAction(this.filterFlow, null, 0);
                coroutines.Coroutines.launch(this.scope, null, null, sheetStateAction, 3);
                break;
            }
            case 1: {
                Object object2;
                flow.MutableStateFlow mutableStateFlow = this.fragment.getViewModel().uiState;
                ScopedEvent scopedEvent;
                do {
                    object2 = mutableStateFlow.getValue();
                    ScopedEvent scopedEvent2 = (ScopedEvent)object2;
                    ListStyle listStyle = ListStyle.LRV;
                    // Same copy as above, with LRV as the style.
                    scopedEvent = ScopedEvent.copy$default(scopedEvent2, null, null, false, listStyle, null, null, false, 0, 0, false, null, 0, false, null, null, 32759);
                } while (!mutableStateFlow.compareAndSet(object2, scopedEvent));
                SheetStateAction sheetStateAction = new SheetStateAction(this.filterFlow, null, 1);
                coroutines.Coroutines.launch(this.scope, null, null, sheetStateAction, 3);
                break;
            }
            default: {
                Object object2;
                flow.MutableStateFlow mutableStateFlow = this.fragment.getViewModel().uiState;
                ScopedEvent scopedEvent;
                do {
                    object2 = mutableStateFlow.getValue();
                    ScopedEvent scopedEvent3 = (ScopedEvent)object2;
                    ListStyle listStyle = ListStyle.NONE;
                    // Same copy as above, with NONE as the style.
                    scopedEvent = ScopedEvent.copy$default(scopedEvent3, null, null, false, listStyle, null, null, false, 0, 0, false, null, 0, false, null, null, 32759);
                } while (!mutableStateFlow.compareAndSet(object2, scopedEvent));
                SheetStateAction sheetStateAction = new SheetStateAction(this.filterFlow, null, 2);
                coroutines.Coroutines.launch(this.scope, null, null, sheetStateAction, 3);
            }
        }
        return core.Unit.INSTANCE;
    }
}
