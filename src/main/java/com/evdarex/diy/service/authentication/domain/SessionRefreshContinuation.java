/*
 * Continuation for UserProfileRepository.getUserDetails; its invokeSuspend declares
 * GigyaSessionException.InvalidSession and UnauthenticatedUserException in the throws clause, so
 * callers resuming it must allow for both.
 */
package com.evdarex.diy.service.authentication.domain;

import com.evdarex.diy.service.authentication.data.GigyaSessionException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserProfileRepository owner;

    public SessionRefreshContinuation(UserProfileRepository userProfileRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = userProfileRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws GigyaSessionException.InvalidSession,
            UnauthenticatedUserException {
        this.result = $result;
        // Flags label with the sign bit first, so 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserDetails(this);
    }
}
