/*
 * serializer() returns HomeSerializer.INSTANCE rather than constructing a serializer for each
 * call.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlinx.serialization.KSerializer;

public final class AuthStateSerializers {
    public final KSerializer serializer() {
        return HomeSerializer.INSTANCE;
    }
}
