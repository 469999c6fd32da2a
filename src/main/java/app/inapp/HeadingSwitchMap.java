/*
 * Maps HeadingType.HEADING's ordinal to switch label 1. A missing constant leaves its slot at 0.
 */
package app.inapp;

public abstract class HeadingSwitchMap {
    public static final int[] $SwitchMap$inapp$HeadingType;

    static {
        int[] ordinals = new int[HeadingType.values().length];
        try {
            ordinals[HeadingType.HEADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$inapp$HeadingType = ordinals;
    }
}
