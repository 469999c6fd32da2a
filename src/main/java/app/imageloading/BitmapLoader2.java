/*
 * Defaults helper for loadBitmap: when i has bit value 2 set the source becomes null, otherwise
 * str is kept. The experience is always UnknownExperience.INSTANCE, and loader must also be a
 * BitmapLoader or the cast throws.
 */
package app.imageloading;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import app.experience.UnknownExperience;

public interface BitmapLoader2 extends imageloading.BitmapLoader {

    static Object loadBitmap$default(BitmapLoader2 loader, Bitmap bitmap, String str, Continuation continuation, int i) {
        String source = (i & 2) != 0 ? null : str;
        UnknownExperience experience = UnknownExperience.INSTANCE;
        return ((BitmapLoader) loader).loadBitmap(bitmap, source, experience, continuation);
    }
}
