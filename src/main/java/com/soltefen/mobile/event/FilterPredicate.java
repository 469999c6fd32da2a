/*
 * Packs many one-argument stream filters into one class. The selector fixed at construction picks
 * the check test applies, and the argument is cast to the type that check expects. Selector 0
 * keeps view elements marked for encryption, which EventBatchStore uses. The others delegate to
 * view, text, click-map and request-header checks, or test for non-null. Any selector outside 0 to
 * 15 falls to the default, a non-null test on an EventType.
 */
package com.soltefen.mobile.event;

import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.event.process.ViewElementInfo;
import com.soltefen.mobile.event.process.handlers.ViewFilters.ViewChecks;
import com.soltefen.mobile.event.process.handlers.ViewFilters.TextChecks;
import com.soltefen.mobile.event.process.handlers.ClickMapChecks;
import com.soltefen.mobile.model.ClickMapEntry;
import com.soltefen.mobile.service.communication.RequestChecks;
import com.soltefen.mobile.view.ViewUtils;

import java.util.Objects;
import java.util.function.Predicate;

// Predicate whose check is chosen by the selector.
public final class FilterPredicate implements Predicate {

    public final int selector;

    public FilterPredicate(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean test(Object object) {
        // The argument must match the selector's cast, or test throws a ClassCastException. Even
        // the non-null cases cast first, so selector 7 given a View throws instead of returning
        // true. Only case 15 accepts any type.
        switch (selector) {
        case 0:
            return ((ViewElementInfo) object).isPerformEncryption();
        case 1:
            return ViewChecks.hasParent((View) object);
        case 2:
            return TextChecks.shouldRedact((String)object);
        case 3:
            return TextChecks.shouldReplaceWithValue((ViewElementInfo) object);
        case 4:
            return TextChecks.shouldMask((ViewElementInfo) object);
        case 5:
            return ViewUtils.isClickable((View)object);
        case 6:
            return Objects.nonNull((View) object);
        case 7:
            return Objects.nonNull((Rect) object);
        case 8:
            return ClickMapChecks.shouldReplace((ClickMapEntry) object);
        case 9:
            return ClickMapChecks.shouldSanitize((ClickMapEntry) object);
        case 10:
            return Objects.nonNull((String) object);
        case 11:
            return RequestChecks.containsHeader((String[]) object);
        case 12:
            return RequestChecks.isNotSystemHeader((String[]) object);
        case 13:
            return RequestChecks.hasFormat((String[]) object);
        case 14:
            return RequestChecks.isBlacklisted((String[]) object);
        case 15:
            return Objects.nonNull(object);
        default:
            return Objects.nonNull((EventType) object);

        }
    }

}
