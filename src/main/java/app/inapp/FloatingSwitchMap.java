/*
 * Maps v10.j2_2.FLOATING's ordinal to switch label 1. All other ordinals stay 0.
 */
package app.inapp;

public abstract class FloatingSwitchMap {
    public static final int[] $SwitchMap$v10$j2_2;

    static {
        int[] ordinals = new int[v10.j2_2.values().length];
        try {
            ordinals[v10.j2_2.FLOATING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$v10$j2_2 = ordinals;
    }
}
