/*
 * Keeps the ColorService given at construction in a final field and does nothing else.
 */
package app.color.data;

import colorservice.ColorService;

public final class FavoritesStore {
    public final ColorService colorService;

    public FavoritesStore(ColorService colorService) {
        super();
        this.colorService = colorService;
    }
}
