package com.evdarex.diy.service.authentication.domain;

import p40.c_2;

public interface AuthStepDispatcher {

    // Default entry point: signs out with the flag set.
    static Object defaultSignOut(AuthStepDispatcher dispatcher, c_2 continuation) {
        // The cast requires the dispatcher to be a SignOutUseCase, or it throws
        // ClassCastException.
        return ((SignOutUseCase) dispatcher).signOut(true, continuation);
    }
}
