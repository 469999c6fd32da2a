/*
 * Compose function object that is called with a Composer and an integer and re-runs toggleRow. It
 * passes the captured title, body, two booleans and result callback. The incoming integer is
 * ignored; the stored changed flags, with bit 1 set, go through updateChangedFlags instead.
 */
package app.notifications;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpdateCollector implements Function2 {
    public final int changedFlags;
    public final String body;
    public final boolean highPriority;
    public final Function1 onResult;
    public final boolean silent;
    public final String title;

    /**
     * The last argument is kept as the changed flags of the original call.
     */
    public UpdateCollector(String str, String str2, boolean z, boolean z2, Function1 function1, int i) {
        this.changedFlags = i;
        this.title = str;
        this.body = str2;
        this.highPriority = z;
        this.silent = z2;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs in bit 1 before conversion, so stored flags of 6 become 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NotificationSettingsKt.toggleRow(this.title, this.body, this.highPriority, this.silent, this.onResult, composer, changed);
        return Unit.INSTANCE;
    }
}
