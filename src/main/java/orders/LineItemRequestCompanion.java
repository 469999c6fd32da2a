package orders;

/**
 * Hands out the shared static serializer; nothing is allocated per call.
 */
public final class LineItemRequestCompanion {
    public final v50.a_2 serializer() {
        return LineItemRequestSerializer.INSTANCE;
    }
}
