/*
 * Holds the suspended state of SettingsStore.resolveMaps: two maps, an Iterator and an object in
 * L$0 to L$3, two ints, and the resumed result and label. On resume it re-enters resolveMaps with
 * only itself.
 */
package app.messaging3;

import coroutines.Continuation2;
import java.util.Iterator;
import java.util.Map;

public final class StoreResolveContinuation extends Continuation2 {
    public Object result;
    public int label;
    public Map L$0;
    public Iterator L$1;
    public Map L$2;
    public Object L$3;
    public int I$0;
    public int I$1;
    public final SettingsStore this$0;

    public StoreResolveContinuation(SettingsStore this$0, Continuation2 completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveMaps(this);
    }
}
