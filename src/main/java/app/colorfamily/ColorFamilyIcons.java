/*
 * Static lookup from the key of each of the eight ColorCollection entries to an integer resource
 * id, built once when the class initializes.
 */
package app.colorfamily;

import app.collections.MapUtils;
import app.colors2.ColorCollection;
import kotlin.Pair;

/**
 * Abstract with no instance members, so it serves only as a holder for the static map, which is
 * typed Object and must be cast by readers.
 */
public abstract class ColorFamilyIcons {
    // Drawable resource of each color collection, keyed by collection key
    public static final Object colorFamilyIcons = MapUtils.mapOf(
        new Pair(ColorCollection.Neutrals.key(), 2131231141),
        new Pair(ColorCollection.Whites.key(), 2131231303),
        new Pair(ColorCollection.Reds.key(), 2131231240),
        new Pair(ColorCollection.Oranges.key(), 2131231224),
        new Pair(ColorCollection.Yellows.key(), 2131231306),
        new Pair(ColorCollection.Greens.key(), 2131230949),
        new Pair(ColorCollection.Blues.key(), 2131230861),
        new Pair(ColorCollection.Purples.key(), 2131231235)
    );
}
