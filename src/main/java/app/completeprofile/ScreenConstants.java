package app.completeprofile;

import app.forminput.CeInputModel;
import app.forminput.LocaleInputModels;

public final class ScreenConstants {
    /**
     * Always 0. It is assigned in the static block, at class load.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Reading the config loads the input models along with this class.
        CeInputModel firstNameConfig = LocaleInputModels.firstNameConfig;
    }
}
