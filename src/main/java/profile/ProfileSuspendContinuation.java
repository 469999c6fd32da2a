/*
 * Carries a call into ProfileViewModel.fetchProfile across suspension: it stores the resumed
 * value, sets label's sign bit to mark resumption, and calls fetchProfile again with itself.
 */
package profile;

import continuation.Continuation2;

public final class ProfileSuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ProfileViewModel owner;

    public ProfileSuspendContinuation(ProfileViewModel profileViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchProfile(this);
    }
}
