package app.colors2;

/**
 * Returns the shared static serializer; callers get the same object each call.
 */
public final class AttributeValueApiModelCompanion {
    public final v50.a_2 serializer() {
        return AttributeValueApiModelSerializer.instance;
    }
}
