/*
 * Provides one shared set of fixed painter intrinsics: a scale factor of 1 on both axes,
 * left-to-right layout direction, and a constant packed intrinsic size.
 */
package ui.painter;

import unit.LayoutDirection;
import unit.ScaleFactor;
import unit.ScaleFactorImpl;

public final class PainterDefaults implements PainterIntrinsics {
    public final static PainterDefaults defaultInstance = new PainterDefaults();
    public final static LayoutDirection defaultLayoutDirection = LayoutDirection.Ltr;
    public final static ScaleFactorImpl defaultScaleFactor = new ScaleFactorImpl(1.0f, 1.0f);

    @Override
    public final ScaleFactor getScaleFactor() {
        return defaultScaleFactor;
    }

    @Override
    public final long getIntrinsicSize() {
        // Equals 9205357640488583168L, the packed value that PainterModifier treats as an
        // unspecified size.
        return 0x7fc00000_7fc00000L;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return defaultLayoutDirection;
    }
}
