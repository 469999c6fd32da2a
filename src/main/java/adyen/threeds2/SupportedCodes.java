/*
 * Holds a fixed set of supported codes whose only entry is "A005".
 */
package adyen.threeds2;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SupportedCodes {
    public static final Set codes = SetsKt.setOf("A005");
}
