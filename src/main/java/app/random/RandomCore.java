/*
 * Base random source: subclasses supply nextBits, and the int, long and ranged draws are built on
 * it, masking bits for power-of-two bounds and using rejection sampling otherwise. Default and
 * platformRandom are shared instances, and platformRandom is picked by SDK level.
 */
package app.random;

import app.check.RangeChecks;
import app.random.platform.PlatformRandom;
import app.version.VersionInfo;

public abstract class RandomCore {
    public static final DefaultRandom Default = new DefaultRandom();
    public static final AbstractRandom platformRandom;

    static {
        // Below API level 34 the fallback implementation is used
        Integer sdkInt = VersionInfo.SDK_INT;
        // A null SDK_INT also selects PlatformRandom.
        platformRandom = sdkInt != null && sdkInt.intValue() < 34 ? new RandomHolder() : new PlatformRandom();
    }

    public RandomCore() {
    }

    public abstract int nextBits(int bitCount);

    public long nextLong() {
        // Joins two ints; the low int is added signed, so a negative low half borrows from the
        // high half.
        return ((long) nextInt() << 32) + nextInt();
    }

    public long nextLongUntil(long j) {
        return nextLongBounded(j);
    }

    public long nextLongBounded(long j) {
        if (j <= 0) {
            String k = RangeChecks.longRangeMessage(0L, j);
            throw new IllegalArgumentException(k.toString());
        }
        if (j > 0) {
            // Power of two, e.g. j = 8: nextBits(31 - 28) = nextBits(3) gives 0..7; j = 2^32 takes
            // a full unsigned int.
            if (((-j) & j) == j) {
                int i = (int) j;
                int i2 = (int) (j >>> 32);
                int bits;
                if (i != 0) {
                    bits = nextBits(31 - Integer.numberOfLeadingZeros(i));
                } else {
                    if (i2 != 1) {
                        return ((long) nextBits(31 - Integer.numberOfLeadingZeros(i2)) << 32) + (nextInt() & 4294967295L);
                    }
                    bits = nextInt();
                }
                return bits & 4294967295L;
            }
            long value;
            long remainder;
            // Draws non-negative longs and rejects any that fall in the last incomplete block of j
            // values, detected when (j - 1) + (value - remainder) overflows, so each remainder is
            // equally likely.
            do {
                value = nextLong() >>> 1;
                remainder = value % j;
            } while ((j - 1) + (value - remainder) < 0);
            return remainder;
        }
        long candidate;
        do {
            candidate = nextLong();
        } while (0 > candidate || candidate >= j);
        return candidate;
    }

    public int nextIntUntil(int i) {
        return nextIntInRange(0, i);
    }

    public int nextInt() {
        return nextBits(32);
    }

    public int nextIntInRange(int i, int i2) {
        int offset;
        if (i2 > i) {
            int i3 = i2 - i;
            // A span that overflows int has no mask or modulo shortcut, so whole ints are drawn
            // until one lies in [i, i2).
            if (i3 <= 0 && i3 != Integer.MIN_VALUE) {
                while (true) {
                    int candidate = nextInt();
                    if (i <= candidate && candidate < i2) {
                        return candidate;
                    }
                }
            } else {
                if (((-i3) & i3) == i3) {
                    // For example i = 5, i2 = 13: span 8, nextBits(3) gives 0..7, shifted to
                    // 5..12.
                    offset = nextBits(31 - Integer.numberOfLeadingZeros(i3));
                } else {
                    int value;
                    do {
                        value = nextInt() >>> 1;
                        offset = value % i3;
                    } while ((i3 - 1) + (value - offset) < 0);
                }
                return offset + i;
            }
        } else {
            String k = RangeChecks.intRangeMessage(i, i2);
            throw new IllegalArgumentException(k.toString());
        }
    }

    public RandomCore(int i) {
    }
}
