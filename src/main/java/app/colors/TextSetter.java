/*
 * Zero-argument callback that copies the saved color's SW number into the given mutable state,
 * replacing what it held before. Both classId branches run the same code, so the id has no effect
 * on the outcome.
 */
package app.colors;

import app.scoring.SavedFavoritesModel;

public final class TextSetter implements y40.a_2 {
    public final int classId;
    public final androidx.compose.runtime.MutableState buffer;
    public final SavedFavoritesModel savedColor;

    public TextSetter(androidx.compose.runtime.MutableState buffer, SavedFavoritesModel savedColor, int classId) {
        this.classId = classId;
        this.buffer = buffer;
        this.savedColor = savedColor;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                {
                    String swNumber = savedColor.getSwNumber();
                    buffer.setValue(swNumber);
                    break;
                }
            default:
                {
                    String swNumber = savedColor.getSwNumber();
                    buffer.setValue(swNumber);
                    break;
                }
        }
        return j40.a0_2.a;
    }
}
