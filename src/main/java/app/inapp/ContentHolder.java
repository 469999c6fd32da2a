/*
 * Holds one AnnounceType, set once at construction.
 */
package app.inapp;

public final class ContentHolder {
    public final AnnounceType announceType;

    public ContentHolder(AnnounceType announceType) {
        this.announceType = announceType;
    }
}
