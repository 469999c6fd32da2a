/*
 * Holds resumable state for signOut(false, ...): on resume it stores the incoming value in result
 * and re-enters signOut with itself as the continuation.
 */
package com.evdarex.diy.service.authentication.domain;

import p40.c_2;

public final class AuthFalseContinuation extends c_2 {
    public boolean flag;
    public Object result;
    public int label;
    public final SignOutUseCase useCase;

    public AuthFalseContinuation(SignOutUseCase signOutUseCase, c_2 continuation) {
        super(continuation);
        this.useCase = signOutUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the lower bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.signOut(false, this);
    }
}
