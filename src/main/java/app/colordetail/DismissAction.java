/*
 * Hides a photo sheet by setting its visible state to false when invoked; both mode branches do
 * the same, so mode does not change the result.
 */
package app.colordetail;

import j40.a0_2;

public final class DismissAction implements y40.a_2 {
    public final int mode;
    public final PhotoSheetState holder;

    public DismissAction(PhotoSheetState photoSheetState, int n) {
        this.mode = n;
        this.holder = photoSheetState;
    }

    @Override
    public final Object invoke() {
        // Invoking again leaves the value false.
        switch (this.mode) {
            case 0: {
                this.holder.visible.setValue(Boolean.FALSE);
                break;
            }
            default: {
                this.holder.visible.setValue(Boolean.FALSE);
                break;
            }
        }
        return a0_2.a;
    }
}
