/*
 * Passes a PainterSource unchanged to the WrapperBase constructor.
 */
package ui.modifier;

public final class PainterModifierWrapper extends WrapperBase {

    public PainterModifierWrapper(final PainterSource painterSource) {
        super(painterSource);
    }
}
