/*
 * Value that describes one handle to draw: its type, a packed position, an anchor and whether it
 * is visible. equals and hashCode cover all four fields. The position is compared and printed
 * through PackedFloats helpers rather than as a raw long.
 */
package text.selection;

import app.screen.HandleType;

import geometry.PackedFloats;

import unnamed.Util;

public final class SelectionHandleInfo {
    public final HandleType handle;
    /**
     * Packs two floats into one long, so equality goes through PackedFloats.equalsPacked.
     */
    public final long position;
    public final SelectionHandleAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(HandleType handleType, long j, SelectionHandleAnchor selectionHandleAnchor, boolean z) {
        this.handle = handleType;
        this.position = j;
        this.anchor = selectionHandleAnchor;
        this.visible = z;
    }

    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise the type, position, anchor and visibility
        // must all match.
        if (this != obj) {
            if (!(obj instanceof SelectionHandleInfo)) {
                return false;
            }
            SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
            if (this.handle != selectionHandleInfo.handle || !PackedFloats.equalsPacked(this.position, selectionHandleInfo.position) || this.anchor != selectionHandleInfo.anchor || this.visible != selectionHandleInfo.visible) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.handle.hashCode() * 31;
        long j = this.position;
        // Each field is folded in with a factor of 31, ending with the visibility flag, so a
        // change to any field usually changes the hash.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + Util.hashCombine(hashCode, 31, j)) * 31);
    }

    public final String toString() {
        StringBuilder m = new StringBuilder("SelectionHandleInfo(handle=");
        m.append(this.handle);
        m.append(", position=");
        m.append((Object) PackedFloats.toStringPacked(this.position));
        m.append(", anchor=");
        m.append(this.anchor);
        m.append(", visible=");
        // The final append of the visible flag and ')' is left to Util.appendBoolChar, and its
        // result is returned as the text.
        return Util.appendBoolChar(m, this.visible, ')');
    }
}
