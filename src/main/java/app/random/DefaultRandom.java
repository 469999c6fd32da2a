/*
 * Serializable random source that forwards each draw to RandomCore.platformRandom. It serializes
 * as a proxy that reads back as RandomCore.Default, so no state is written.
 */
package app.random;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class DefaultRandom extends RandomCore implements Serializable {
    @Override
    public final int nextBits(int i) {
        return RandomCore.platformRandom.nextBits(i);
    }

    @Override
    public final long nextLong() {
        return RandomCore.platformRandom.nextLong();
    }

    @Override
    public final int nextIntUntil(int i) {
        return RandomCore.platformRandom.nextIntUntil(i);
    }

    @Override
    public final int nextInt() {
        return RandomCore.platformRandom.nextInt();
    }

    /**
     * Writes SerializedRandom.INSTANCE in place of this object, so the stream carries no fields.
     */
    private final Object writeReplace() {
        return SerializedRandom.INSTANCE;
    }

    @Override
    public final int nextIntInRange(int i, int i2) {
        // Range checks and sampling for the bounds are left to platformRandom.
        return RandomCore.platformRandom.nextIntInRange(i, i2);
    }

    @Override
    public final long nextLongUntil(long j) {
        throw null;
    }

    @Override
    public final long nextLongBounded(long j) {
        return RandomCore.platformRandom.nextLongBounded(j);
    }

    /**
     * Rejects a stream that holds a DefaultRandom directly; only the proxy, which resolves to
     * RandomCore.Default, can restore one.
     */
    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    public DefaultRandom() {
        super(0);
    }
}
