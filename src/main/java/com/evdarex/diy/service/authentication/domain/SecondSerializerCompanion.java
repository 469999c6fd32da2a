/*
 * Companion-style holder whose serializer() returns the shared SubscriptionsSerializer.INSTANCE
 * singleton.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlinx.serialization.KSerializer;

public final class SecondSerializerCompanion {
    public final KSerializer serializer() {
        return SubscriptionsSerializer.INSTANCE;
    }
}
