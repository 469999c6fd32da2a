package core;

/** Bridge for a renamed library name: kotlin.Unit as Java code returns it (core.Unit.INSTANCE, also read as instance). */
public final class Unit {
    private Unit() {
    }

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;
}
