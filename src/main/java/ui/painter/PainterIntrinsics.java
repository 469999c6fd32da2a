/*
 * Reports a painter's scale factor, packed intrinsic size and layout direction.
 */
package ui.painter;

import unit.LayoutDirection;
import unit.ScaleFactor;

public interface PainterIntrinsics {

    ScaleFactor getScaleFactor();

    long getIntrinsicSize();

    LayoutDirection getLayoutDirection();
}
