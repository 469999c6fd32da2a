/*
 * A no-argument lambda over one LinkProfileFragment. Both branches return the back-stack entry for
 * the link-profile destination from the fragment's NavController, so the index doesn't change the
 * result.
 */
package profile;

import androidx.navigation.fragment.FragmentKt;

import com.evdarex.diy.R;
import com.evdarex.diy.account.manager.presentation.profile.LinkProfileFragment;

import functions.Function0;

public final class LinkProfileNavLambda implements Function0 {
    public final int index;
    public final LinkProfileFragment fragment;

    public LinkProfileNavLambda(LinkProfileFragment linkProfileFragment, int i6) {
        this.index = i6;
        this.fragment = linkProfileFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // findNavController throws IllegalStateException if the fragment has no
                // NavController.
                return FragmentKt.findNavController(this.fragment).getBackStackEntry(R.id.linkProfileFragment);
            default:
                return FragmentKt.findNavController(this.fragment).getBackStackEntry(R.id.linkProfileFragment);
        }
    }
}
