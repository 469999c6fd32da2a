/*
 * Immutable value holding two float offset pairs, dx1/dy1 and dx2/dy2, passed to the PathCommand
 * constructor along with the fixed argument 2. Equality, hashing and the text form are all derived
 * from those four fields.
 */
package app.codec;

public final class RelativeCurveTo extends PathCommand {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    /**
     * Compares with Float.compare rather than ==, so two NaN offsets count as equal while 0.0f and
     * -0.0f do not. This agrees with Float.hashCode below, so equal objects always get equal
     * hashes.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo other = (RelativeCurveTo) obj;

        if (Float.compare(this.dx1, other.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, other.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, other.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, other.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with the usual multiplier 31 in declaration order, so swapping dx1
        // and dy1 will usually change the hash.
        int result = Float.hashCode(this.dx1);
        result = 31 * result + Float.hashCode(this.dy1);
        result = 31 * result + Float.hashCode(this.dx2);
        result = 31 * result + Float.hashCode(this.dy2);
        return result;

    }

    @Override
    public final String toString() {
        return new StringBuilder("RelativeReflectiveCurveTo(dx1=")
                .append(this.dx1).append(", dy1=")
                .append(this.dy1).append(", dx2=")
                .append(this.dx2).append(", dy2=")
                .append(this.dy2).append(')').toString();
    }
}
