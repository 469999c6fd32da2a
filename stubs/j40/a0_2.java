package j40;

import kotlin.Unit;

/** Bridge for an obfuscated name: kotlin's Unit; a is Unit.INSTANCE. */
public final class a0_2 {
    public static final Unit a = Unit.INSTANCE;

    private a0_2() {
    }
}
