/*
 * Each assignment sits in its own try, so a constant missing at runtime only leaves its slot at 0
 * instead of failing class initialization. Since the labels start at 1, a 0 slot matches no case.
 */
package app.colordetail;

public abstract class ListStyleSwitchMap {
    // Maps ListStyle ordinals to switch case labels.
    public static final int[] $SwitchMap$ax$ListStyle;

    static {
        int[] map = new int[ListStyle.values().length];
        try {
            map[ListStyle.COLLECTIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListStyle.LRV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListStyle.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ax$ListStyle = map;
    }
}
