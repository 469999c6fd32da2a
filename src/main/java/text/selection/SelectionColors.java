/*
 * Value that pairs a packed handle colour with a packed background colour. equals compares them
 * through ColorPalette.isSameColor instead of raw ==, while hashCode uses the raw long values.
 */
package text.selection;

import app.animation.Strings;

import graphics.ColorPalette;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long j, long j2) {
        this.handleColor = j;
        this.backgroundColor = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SelectionColors)) {
            return false;
        } else {
            SelectionColors selectionColors = (SelectionColors) obj;
            long j = selectionColors.handleColor;
            // The two instances are equal only when both the handle colours and the background
            // colours count as the same colour.
            if (!ColorPalette.isSameColor(this.handleColor, selectionColors.handleColor) || !ColorPalette.isSameColor(this.backgroundColor, selectionColors.backgroundColor)) {
                return false;
            }
            return true;
        }
    }

    public final int hashCode() {
        int i = ColorPalette.hashSeed;
        // The handle hash is multiplied by 31, so swapping the two colours usually changes the
        // result.
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(this.handleColor) * 31);
    }

    public final String toString() {
        // The text names the fields selectionHandleColor and selectionBackgroundColor, not by
        // their field names.
        StringBuilder m = new StringBuilder("SelectionColors(selectionHandleColor=");
        Strings.appendColor(this.handleColor, ", selectionBackgroundColor=", m);
        m.append((Object) ColorPalette.toStringColor(this.backgroundColor));
        m.append(')');
        return m.toString();
    }
}
