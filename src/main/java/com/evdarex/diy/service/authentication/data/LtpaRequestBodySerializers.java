/*
 * serializer() returns the shared LTPARequestBodySerializer.INSTANCE instead of creating a new
 * serializer.
 */
package com.evdarex.diy.service.authentication.data;

import kotlinx.serialization.KSerializer;

public final class LtpaRequestBodySerializers {
    public final KSerializer serializer() {
        return LTPARequestBodySerializer.INSTANCE;
    }
}
