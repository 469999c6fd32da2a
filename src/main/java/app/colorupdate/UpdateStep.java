/*
 * The four steps of the color data update, in declaration order, each carrying the string resource
 * id of its button label. UpdateResultsAction numbers them ordinal + 1, so Initiate is step 1 and
 * Finalize is step 4.
 */
package app.colorupdate;

import com.evdarex.diy.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UpdateStep {
    Initiate(R.string.initiate_update_colors),
    Summaries(R.string.update_color_summaries),
    GroupsAndDetails(R.string.update_color_groups_and_details),
    Finalize(R.string.update_remaining_color_details);

    private final int buttonLabelRes;

    /**
     * Built once from values(), so each getEntries call returns this same instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    UpdateStep(int i) {
        this.buttonLabelRes = i;
    }

    public final int getButtonLabelRes() {
        return this.buttonLabelRes;
    }

    public static EnumEntries<UpdateStep> getEntries() {
        return $ENTRIES;
    }
}
