/*
 * Holds resumable state for CommerceProfileRegistrar.awaitRegistration: on resume it saves the
 * delivered value in result and calls awaitRegistration again with a null first argument and
 * itself as the continuation.
 */
package com.evdarex.diy.service.authentication.domain;

import p40.c_2;

public final class AuthResultContinuation extends c_2 {
    public Object result;
    public int label;
    public final CommerceProfileRegistrar registrar;

    public AuthResultContinuation(CommerceProfileRegistrar commerceProfileRegistrar, c_2 continuation) {
        super(continuation);
        this.registrar = commerceProfileRegistrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.registrar.awaitRegistration(null, this);
    }
}
