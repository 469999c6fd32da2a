package adyen.threeds2;

import java.util.Set;

import app.collections.SetUtils;

public final class SupportedCodes {
    /**
     * Holds a single code, so a membership check fails for any other value.
     */
    public static final Set codes = SetUtils.setOf("A005");
}
