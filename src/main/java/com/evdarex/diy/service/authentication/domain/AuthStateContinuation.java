/*
 * Holds resumable state for CommerceProfileRegistrar.runRegistration, plus a user field: on resume
 * it stores the value and re-enters runRegistration with null and itself.
 */
package com.evdarex.diy.service.authentication.domain;

import p40.c_2;

public final class AuthStateContinuation extends c_2 {
    public AuthenticatedUser user;
    public Object result;
    public int label;
    public final CommerceProfileRegistrar registrar;

    public AuthStateContinuation(CommerceProfileRegistrar commerceProfileRegistrar, c_2 continuation) {
        super(continuation);
        this.registrar = commerceProfileRegistrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.registrar.runRegistration(null, this);
    }
}
