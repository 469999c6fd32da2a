/*
 * Answers lookups for exactly one LocalKey, fixed at construction, by reading the current value of
 * a ComposeState.
 */
package ui.locals;

import app.coroutines3.ComposeState;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.i4_2;

public final class LocalKeyHandler extends i4_2 {
    public final LocalKey key;
    public final ComposeState valueState;

    public LocalKeyHandler(LocalKey local) {
        this.key = local;
        this.valueState = c2.x_2.w(null);
    }

    @Override
    public final boolean h(LocalKey local) {
        // Reference equality: a different LocalKey object never matches, even one that looks the
        // same.
        return local == this.key;
    }

    @Override
    public final Object l(LocalKey local) {
        if (local != this.key) {
            // A key this handler does not own is reported through Preconditions.fail before the
            // value is read.
            Preconditions.fail("Check failed.");
        }
        Object value = this.valueState.getValue();
        if (value == null) {
            return null;
        }
        return value;
    }
}
