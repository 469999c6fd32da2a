/*
 * Serves only the key ValueLocals.LOCAL, returning the provider's state value cast to
 * ProvidedValue; $provider must be assigned before either method runs.
 */
package ui.locals;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.i4_2;

import modifiers.ProvidedValue;
import modifiers.ValueLocals;
import modifiers.ValueProvider;

public final class LocalValueReader extends i4_2 {
    public ValueProvider $provider;

    @Override
    public final Object l(LocalKey local) {
        // getClass() on a null $provider throws NullPointerException, so a missing provider fails
        // at once.
        this.$provider.getClass();
        if (local != ValueLocals.LOCAL) {
            Preconditions.fail("Check failed.");
        }
        return (ProvidedValue) this.$provider.state.getValue();
    }

    @Override
    public final boolean h(LocalKey local) {
        this.$provider.getClass();
        return local == ValueLocals.LOCAL;
    }
}
