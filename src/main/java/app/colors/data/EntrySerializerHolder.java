package app.colors.data;

import v50.KSerializer;

public final class EntrySerializerHolder {
    /**
     * Returns the shared singleton, so every call yields the same serializer.
     */
    public final KSerializer serializer() {
        return ColorDataFullUpdateSerializer.INSTANCE;
    }
}
