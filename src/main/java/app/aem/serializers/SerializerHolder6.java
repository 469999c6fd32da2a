/*
 * Returns the single shared CalendarEntrySerializer instance on every serializer() call.
 */
package app.aem.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder6 {
    public final KSerializer serializer() {
        return CalendarEntrySerializer.INSTANCE;
    }
}
