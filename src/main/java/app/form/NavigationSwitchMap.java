/*
 * Maps each NavigationDirection ordinal to a switch case: NEXT 1, BACK 2, FIRST 3, and 0 for any
 * other constant.
 */
package app.form;

import navigation.NavigationDirection;

public abstract class NavigationSwitchMap {
    public static final int[] $SwitchMap$navigation$NavigationDirection;

    static {
        int[] is = new int[NavigationDirection.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, leaving its slot at 0.
        try {
            is[NavigationDirection.NEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NavigationDirection.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NavigationDirection.FIRST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$navigation$NavigationDirection = is;
    }
}
