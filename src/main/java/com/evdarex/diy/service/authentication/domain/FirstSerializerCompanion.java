/*
 * Companion-style holder whose serializer() hands back the shared
 * EmailSubscriptionSerializer.INSTANCE.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlinx.serialization.KSerializer;

public final class FirstSerializerCompanion {
    public final KSerializer serializer() {
        return EmailSubscriptionSerializer.INSTANCE;
    }
}
