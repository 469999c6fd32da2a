/*
 * Value class keyed only on level: equal levels give equal objects and equal hashes. The
 * constructor reads HeadingType.Companion, which makes HeadingType initialize.
 */
package app.inapp;

public final class HeadingLevel {
    public final int level;

    public HeadingLevel(int level) {
        this.level = level;
        HeadingTypeHolder headingTypeHolder = HeadingType.Companion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeadingLevel)) {
            return false;
        }
        if (this.level != ((HeadingLevel) obj).level) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.level);
    }

    @Override
    public final String toString() {
        // Passes the level with the strings "Heading(level=" and ")" to v2.k0_2.g.
        return v2.k0_2.g(this.level, "Heading(level=", ")");
    }
}
