/*
 * Immutable value for one end of a text selection: a resolved direction, a character offset and
 * the id of the selectable that holds it. Two anchors are equal only when all three fields match,
 * and hashCode mixes the same three fields.
 */
package text.selection;

import app.animation.Strings;

import direction.ResolvedDirection;

public final class AnchorInfo {
    public final ResolvedDirection direction;
    public final int offset;

    public final long selectableId;

    public AnchorInfo(ResolvedDirection resolvedDirection, int i, long j) {
        this.direction = resolvedDirection;
        this.offset = i;
        this.selectableId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) obj;
        // Any one differing field makes the anchors unequal.
        if (this.direction != anchorInfo.direction || this.offset != anchorInfo.offset || this.selectableId != anchorInfo.selectableId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = this.direction.hashCode() * 31;
        int i2 = this.offset;
        // The direction's hash, scaled by 31, is combined with the offset, and the selectableId's
        // Long hash is added last, so all three fields affect the result.
        return Long.hashCode(this.selectableId) + Strings.hashCombine(i2, i, 31);
    }

    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ')';
    }
}
