package app.core;

/** Bridge for a renamed library name: kotlin.Unit as Java code returns it (app.core.UnitValue). */
public final class UnitValue {
    private UnitValue() {
    }

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
