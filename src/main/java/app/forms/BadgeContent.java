/*
 * Captures the arguments of one SearchComposables.CounterLabel call so the call can be run again
 * later as a two-argument function of a Composer. invoke replays the stored values, changing only
 * the flag word.
 */
package app.forms;

import app.coroutines3.Composer;
import app.coroutines3.RuntimeHelpers;
import app.runtime.Unit;

import kotlin.jvm.functions.Function2;

public final class BadgeContent implements Function2<Composer, Integer, Unit> {
    public final int count;
    public final Integer maxCount;
    public final boolean visible;
    public final String text;
    public final String contentDescription;
    public final int changedFlags;
    public final int defaultFlags;

    public BadgeContent(int count, Integer maxCount, boolean visible, String text, String contentDescription,
            int changedFlags, int defaultFlags) {
        this.count = count;
        this.maxCount = maxCount;
        this.visible = visible;
        this.text = text;
        this.contentDescription = contentDescription;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer argument is never read. changedFlags gets its lowest bit set before
        // RuntimeHelpers.updateChangedFlags, so 4 becomes 5, while defaultFlags passes through as
        // stored.
        SearchComposables.CounterLabel(this.count, this.maxCount, this.visible, this.text, this.contentDescription, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
