package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomCore {
    public abstract Random getImpl();

    // Takes the top bits of a random int; yields 0 when no bits are requested
    @Override
    public final int nextBits(int i) {
        // Java shifts use only the low five bits, so for 8 bits -8 shifts by 24, keeping the top
        // eight.
        return (getImpl().nextInt() >>> (-i)) & ((-i) >> 31);
    }

    @Override
    public final long nextLong() {
        return getImpl().nextLong();
    }

    @Override
    public final int nextIntUntil(int i) {
        return getImpl().nextInt(i);
    }

    @Override
    public final int nextInt() {
        return getImpl().nextInt();
    }

    public AbstractRandom() {
        super(0);
    }
}
