/*
 * Receives flag updates and status changes. accepts returns true for every flag and context unless
 * an implementation overrides it.
 */
package app.flags;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.android.p_2;

import app.serial2.FlagUpdate;

public interface FlagListener {
    void onFlagsChanged(FlagUpdate flags);

    void onStatusChanged(p_2 status);

    default boolean accepts(boolean flag, LDContext context) {
        return true;
    }
}
