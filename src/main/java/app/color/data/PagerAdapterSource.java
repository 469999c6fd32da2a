/*
 * Keeps the ColorService given at construction in a final field and does nothing else.
 */
package app.color.data;

import colorservice.ColorService;

public final class PagerAdapterSource {
    public final ColorService colorService;

    public PagerAdapterSource(ColorService colorService) {
        super();
        this.colorService = colorService;
    }
}
