/*
 * Maps each ListLoadState ordinal to a small case number for switch statements: EMPTY 1, NONEMPTY
 * 2, LOADING 3.
 */
package app.favorites.ui;

public abstract class LoadStateSwitchMappings {

    public static final int[] $SwitchMap$app$favorites$ui$ListLoadState;

    static {
        int[] iArr = new int[ListLoadState.values().length];
        // Each entry is filled in its own try block, so a constant missing at runtime leaves its
        // slot at 0 instead of failing the whole table.
        try {
            iArr[ListLoadState.EMPTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ListLoadState.NONEMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ListLoadState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$favorites$ui$ListLoadState = iArr;
    }
}
