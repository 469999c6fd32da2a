/*
 * Three load stages with ordinals in declaration order: Loading 0, Success 1, Error 2.
 */
package app.feature.tiles;

import g0.o_2;

import kotlin.enums.EnumEntries;

public enum LoadState {
    Loading,
    Success,
    Error;

    private static final EnumEntries $ENTRIES = o_2.g(values());
}
