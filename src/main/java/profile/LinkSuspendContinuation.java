/*
 * Carries a call into ProfileViewModel.populateScreen across suspension: it stores the resumed
 * value in result, sets the sign bit of label, and calls populateScreen again with itself.
 */
package profile;

import continuation.Continuation2;

public final class LinkSuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ProfileViewModel owner;

    public LinkSuspendContinuation(ProfileViewModel profileViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed; the low bits keep the suspension point
        // populateScreen reads.
        this.label |= Integer.MIN_VALUE;
        return ProfileViewModel.populateScreen(this.owner, this);
    }
}
