/*
 * Continuation for GigyaAccountLinker.resolveWith; besides label and result it has an int index
 * field, which starts at 0 like any Java int field.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedSuspendContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    public int label;
    public final GigyaAccountLinker owner;

    public IndexedSuspendContinuation(GigyaAccountLinker gigyaAccountLinker, ContinuationImpl completion) {
        super(completion);
        this.owner = gigyaAccountLinker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // resolveWith is called again with a null first argument.
        return this.owner.resolveWith(null, this);
    }
}
