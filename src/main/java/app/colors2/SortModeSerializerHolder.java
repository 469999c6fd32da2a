package app.colors2;

/**
 * The serializer returned here is the one held in AttributeApiModelSerializer.instance.
 */
public final class SortModeSerializerHolder {
    public final v50.a_2 serializer() {
        return AttributeApiModelSerializer.instance;
    }
}
