/*
 * Pairs a name with an array of image Uris. The array is stored as given, not copied.
 */
package app.share;

import android.net.Uri;

public final class ImageSet {
    public final String name;
    public final Uri[] uris;

    public ImageSet(String name, Uri[] uris) {
        this.name = name;
        this.uris = uris;
    }
}
