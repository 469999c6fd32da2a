package app.colors.data;

import v50.KSerializer;

public final class PageSerializerHolder {
    /**
     * Returns the shared singleton, so every call yields the same serializer.
     */
    public final KSerializer serializer() {
        return ColorDataUpdateSerializer.INSTANCE;
    }
}
