/*
 * A no-argument lambda chosen by index over one EditProfileDetailsFragment. Index 0 returns the
 * navigation back-stack entry of the edit-profile-details destination. Any other index returns the
 * fragment's arguments Bundle.
 */
package profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.FragmentKt;

import com.evdarex.diy.R;
import com.evdarex.diy.account.manager.presentation.profile.EditProfileDetailsFragment;

import functions.Function0;

public final class EditProfileDetailsNavLambda implements Function0 {
    public final int index;
    public final EditProfileDetailsFragment fragment;

    public EditProfileDetailsNavLambda(EditProfileDetailsFragment editProfileDetailsFragment, int i6) {
        this.index = i6;
        this.fragment = editProfileDetailsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Looks up the entry through the fragment's NavController.
                return FragmentKt.findNavController(this.fragment).getBackStackEntry(R.id.editProfileDetailsFragment);
            default:
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                // Returns the fragment's arguments Bundle as it is, with no copy made here.
                if (arguments != null) {
                    return arguments;
                }
                // A fragment with no arguments is an error, not an empty result; the message names
                // the fragment.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
