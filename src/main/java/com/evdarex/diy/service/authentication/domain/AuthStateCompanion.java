/*
 * Supplies the kotlinx serializer for this type, returning the same AccountSerializer.INSTANCE on
 * every call.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlinx.serialization.KSerializer;

public final class AuthStateCompanion {
    public final KSerializer serializer() {
        return AccountSerializer.INSTANCE;
    }
}
