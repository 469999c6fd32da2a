/*
 * Companion-style holder whose serializer() returns the shared TipsSerializer.INSTANCE singleton.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlinx.serialization.KSerializer;

public final class FourthSerializerCompanion {
    public final KSerializer serializer() {
        return TipsSerializer.INSTANCE;
    }
}
