/*
 * Companion-style holder whose serializer() returns the shared
 * TAGSWSubscriptionSerializer.INSTANCE singleton.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlinx.serialization.KSerializer;

public final class ThirdSerializerCompanion {
    public final KSerializer serializer() {
        return TAGSWSubscriptionSerializer.INSTANCE;
    }
}
