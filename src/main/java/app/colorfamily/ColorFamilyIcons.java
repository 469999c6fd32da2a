package app.colorfamily;

import app.collections.MapUtils;
import app.colors2.ColorCollection;
import app.core.KeyValuePair;

/**
 * Only eight collections are mapped, so any other key has no icon here. The map is typed as Object
 * and must be cast before use.
 */
public abstract class ColorFamilyIcons {
    // Drawable resource of each color collection, keyed by collection key
    public static final Object colorFamilyIcons = MapUtils.mapOf(
        new KeyValuePair(ColorCollection.Neutrals.key(), 2131231141),
        new KeyValuePair(ColorCollection.Whites.key(), 2131231303),
        new KeyValuePair(ColorCollection.Reds.key(), 2131231240),
        new KeyValuePair(ColorCollection.Oranges.key(), 2131231224),
        new KeyValuePair(ColorCollection.Yellows.key(), 2131231306),
        new KeyValuePair(ColorCollection.Greens.key(), 2131230949),
        new KeyValuePair(ColorCollection.Blues.key(), 2131230861),
        new KeyValuePair(ColorCollection.Purples.key(), 2131231235)
    );
}
