/*
 * serializer() returns whatever AccountDataSerializer.INSTANCE holds, without creating a
 * serializer.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlinx.serialization.KSerializer;

public final class AuthSerializers {
    public final KSerializer serializer() {
        return AccountDataSerializer.INSTANCE;
    }
}
