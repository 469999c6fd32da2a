/*
 * Maps each MediaType constant by ordinal to a case number: IMAGE 1, VIDEO 2, YOUTUBE 3 and VIMEO
 * 4, with 0 for any other constant. A constant missing at run time is skipped through its own
 * catch.
 */
package app.ui;

import model.MediaType;

public abstract class MediaEnumMaps {
    public static final int[] $SwitchMap$model$MediaType;

    static {
        int[] mediaMap = new int[MediaType.values().length];
        try {
            mediaMap[MediaType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaMap[MediaType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mediaMap[MediaType.YOUTUBE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mediaMap[MediaType.VIMEO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$MediaType = mediaMap;
    }
}
