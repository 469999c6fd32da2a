/*
 * Compose function object that is called with a Composer and an integer and re-runs
 * pushToggleSection. It passes the captured permission flag, marketing flag and result callback.
 * The incoming integer is read but not used; the flags passed on are derived from the constant 1.
 */
package app.notifications;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsCollector implements Function2 {
    public final boolean notificationsEnabled;
    public final Function1 onResult;
    public final boolean marketingEnabled;

    public SettingsCollector(boolean z, boolean z2, Function1 function1, int i) {
        this.notificationsEnabled = z;
        this.marketingEnabled = z2;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NotificationSettingsKt.pushToggleSection(this.notificationsEnabled, this.marketingEnabled, this.onResult, composer, changed);
        return Unit.INSTANCE;
    }
}
