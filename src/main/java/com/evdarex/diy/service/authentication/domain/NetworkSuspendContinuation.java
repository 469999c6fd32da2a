/*
 * Continuation used by ProfileSyncRepository.syncAccountDetails to suspend and later resume, with
 * label marking the step and result the resumed value.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetworkSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileSyncRepository owner;

    public NetworkSuspendContinuation(ProfileSyncRepository profileSyncRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = profileSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncAccountDetails with null and this continuation after label gets its sign
        // bit.
        return this.owner.syncAccountDetails(null, this);
    }
}
