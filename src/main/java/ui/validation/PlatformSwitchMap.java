/*
 * Maps Platform ordinals to case numbers at class load: ANDROID to 1, AMAZON to 2, and every other
 * ordinal to 0. A constant that raises NoSuchFieldError simply stays 0.
 */
package ui.validation;

import platforms.Platform;

public abstract class PlatformSwitchMap {
    public static final int[] $SwitchMap$platform$Platform;

    static {
        int[] ordinals = new int[Platform.values().length];
        try {
            ordinals[Platform.ANDROID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Platform.AMAZON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$platform$Platform = ordinals;
    }
}
