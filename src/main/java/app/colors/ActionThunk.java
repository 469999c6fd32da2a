/*
 * Zero-argument callback that turns the held saved favorite into a color model with
 * ColorComposables.toColorModelFromColor and hands that model to the stored callback. Both switch
 * branches run the same code, so classId does not change what happens. Each call rebuilds the
 * model from the current state of the favorite.
 */
package app.colors;

import app.scoring.SavedFavoritesModel;
import kotlin.jvm.functions.Function1;

public final class ActionThunk implements y40.a_2 {
    public final int classId;
    public final Function1 callback;
    public final SavedFavoritesModel work;

    public ActionThunk(Function1 callback, SavedFavoritesModel work, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.work = work;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                {
                    BasicColorDetails action = ColorComposables.toColorModelFromColor(work);
                    callback.invoke(action);
                    break;
                }
            default:
                {
                    BasicColorDetails action = ColorComposables.toColorModelFromColor(work);
                    callback.invoke(action);
                    break;
                }
        }
        return j40.a0_2.a;
    }
}
