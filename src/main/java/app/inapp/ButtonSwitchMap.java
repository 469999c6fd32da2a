/*
 * Maps each ContainerOrButton ordinal to a switch label: BUTTON to 1, CONTAINER to 2. Any constant
 * missing at runtime raises NoSuchFieldError, is skipped, and leaves its slot at 0.
 */
package app.inapp;

public abstract class ButtonSwitchMap {
    public static final int[] $SwitchMap$inapp$ContainerOrButton;

    static {
        int[] ordinals = new int[ContainerOrButton.values().length];
        try {
            ordinals[ContainerOrButton.BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[ContainerOrButton.CONTAINER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$inapp$ContainerOrButton = ordinals;
    }
}
