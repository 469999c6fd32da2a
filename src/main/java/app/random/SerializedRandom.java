/*
 * Serialization proxy for DefaultRandom; reading it back resolves to the shared
 * RandomCore.Default.
 */
package app.random;

import java.io.Serializable;

public final class SerializedRandom implements Serializable {
    private static final long serialVersionUID = 0;
    public static final SerializedRandom INSTANCE = new SerializedRandom();

    private final Object readResolve() {
        return RandomCore.Default;
    }
}
