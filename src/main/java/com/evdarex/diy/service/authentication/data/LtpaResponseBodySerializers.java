/*
 * serializer() returns the shared LTPAResponseBodySerializer.INSTANCE instead of creating a new
 * serializer.
 */
package com.evdarex.diy.service.authentication.data;

import kotlinx.serialization.KSerializer;

public final class LtpaResponseBodySerializers {
    public final KSerializer serializer() {
        return LTPAResponseBodySerializer.INSTANCE;
    }
}
