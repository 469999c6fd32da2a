package orders;

/**
 * Returns the same static INSTANCE every time rather than building a new one.
 */
public final class LineItemResponseCompanion {
    public final v50.a_2 serializer() {
        return LineItemResponseSerializer.INSTANCE;
    }
}
