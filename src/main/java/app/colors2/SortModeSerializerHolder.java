package app.colors2;

/**
 * The serializer returned here is the one held in AttributeApiModelSerializer.INSTANCE.
 */
public final class SortModeSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return AttributeApiModelSerializer.INSTANCE;
    }
}
