package base;

/** Bridge for a renamed library name: kotlin.Unit as Java code returns it. */
public final class UnitValue {
    private UnitValue() {
    }

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
