/*
 * Continuation that, when resumed, stores the resumed value in var and re-enters
 * SessionRefresher.processExtras. It passes null for the first three arguments and itself as the
 * last.
 */
package app.coroutines2;

import android.os.Bundle;

import java.util.Iterator;

public final class BundleProcessingContinuation extends p40.c_2 {
    public j10.a_2 channel;
    public Bundle extras;
    public Iterator keys;
    public final SessionRefresher owner;
    public int result;
    public int index;
    public Object var;

    public BundleProcessingContinuation(SessionRefresher refresher, p40.c_2 completion) {
        super(completion);
        owner = refresher;
    }

    @Override
    public java.lang.Object invokeSuspend(java.lang.Object outcome) {
        this.var = outcome;
        // ORing in Integer.MIN_VALUE sets only the top bit and keeps the low bits; for example, 2
        // becomes -2147483646.
        this.result = this.result | -2147483648;
        return this.owner.processExtras(null, null, null, this);
    }
}
