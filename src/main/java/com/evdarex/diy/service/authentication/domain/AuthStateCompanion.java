package com.evdarex.diy.service.authentication.domain;

import v50.a_2;

public final class AuthStateCompanion {
    /**
     * Returns the same shared AccountSerializer instance on every call.
     */
    public final a_2 serializer() {
        return AccountSerializer.INSTANCE;
    }
}
