/*
 * Positions a handle. It reads the anchor offset from a ValueProvider, keeps the last usable
 * value, and adds that offset to the layout's root position together with an alignment offset from
 * a HorizontalAlignment.
 */
package text.selection;

import app.commerce.util.AppHelpers;

import layout.LayoutCoordinates;
import layout.LayoutDirection;
import layout.Offset;

import positioning.OffsetCalculator;

import util.fold.HorizontalAlignment;

public final class SelectionHandleOffsetCalculator implements OffsetCalculator {
    public final HorizontalAlignment handleSource;
    public final ValueProvider anchorSource;
    /**
     * Starts at 0 and is updated on every calculate call.
     */
    public long lastOffset;

    public SelectionHandleOffsetCalculator(HorizontalAlignment anchor, ValueProvider provider) {
        this.handleSource = anchor;
        this.anchorSource = provider;
        this.lastOffset = 0L;
    }

    @Override // positioning.OffsetCalculator
    public final long calculate(LayoutCoordinates layoutCoordinates, long j, LayoutDirection layoutDirection, long j2) {
        long j3 = this.anchorSource.get();
        // An unspecified packed offset falls back to the last known one.
        if ((j3 & 0x7fffffff7fffffffL) == 0x7fc000007fc00000L) {
            // The mask drops both sign bits, so an offset with the NaN pattern in both x and y
            // matches whatever its signs are.
            j3 = this.lastOffset;
        }
        // The fallback is stored too, so lastOffset always holds the latest usable value, or 0 if
        // there has been none yet.
        this.lastOffset = j3;
        // The alignment offset uses the last argument, a second size of 0 and the layout
        // direction.
        long packedFloats = this.handleSource.align(j2, 0L, layoutDirection);
        // The anchor offset is rounded through AppHelpers.roundPackedFloats before it is added to
        // the root position and the alignment offset.
        return Offset.plus(Offset.plus(layoutCoordinates.positionInRoot(), AppHelpers.roundPackedFloats(j3)), packedFloats);
    }
}
