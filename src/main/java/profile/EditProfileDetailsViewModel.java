/*
 * Holds the edit-profile-details screen in two flows. uiState starts as a ProfileState wrapping a
 * new AuthenticatedUser. errorState starts null and is what stateFlow() returns. The constructor
 * starts a LoadProfileDetails on this ViewModel's scope; each loadProfile call starts another one.
 * openDialog calls navigateToLogin on formatter, and the analytics method writes one line to
 * EventRegistry.eventBus.
 */
package profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.color2.DialogDismissible;
import app.events.EventRegistry;
import app.nav.deeplink.DeepLinkNavigator;

import android.content.Context;

import com.evdarex.diy.account.manager.presentation.profile.LoadProfileDetails;
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker;
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser;

import k50.c0;

import repository.AddressRepository;
import resources.ResourceProvider;

import chapters.ChapterRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EditProfileDetailsViewModel extends ViewModel implements DialogDismissible {
    public final AddressRepository addressRepository;
    public final Context navigator;
    public final ChapterRepository mapper;
    public final ResourceProvider profileRepository;
    public final DeepLinkNavigator formatter;
    public final AuthStatusMarker userRepository;
    /**
     * Starts as a ProfileState around an empty AuthenticatedUser until a LoadProfileDetails
     * updates it.
     */
    public final MutableStateFlow uiState;
    /**
     * Starts null; stateFlow() hands this flow out.
     */
    public final MutableStateFlow errorState;

    public EditProfileDetailsViewModel(
            AuthStatusMarker authStatusMarker,
            ResourceProvider resourceProvider,
            AddressRepository addressRepository,
            DeepLinkNavigator deepLinkNavigator,
            Context navigator,
            ChapterRepository chapterRepository) {

        this.userRepository = authStatusMarker;
        this.profileRepository = resourceProvider;
        this.addressRepository = addressRepository;
        this.formatter = deepLinkNavigator;
        this.navigator = navigator;
        this.mapper = chapterRepository;
        this.uiState = StateFlowKt.MutableStateFlow(
                new ProfileState(new AuthenticatedUser()));
        this.errorState = StateFlowKt.MutableStateFlow(null);
        // Hands LoadProfileDetails to c0.A with this ViewModel's scope, so a load begins as soon
        // as the object is built.
        c0.A(ViewModelKt.getViewModelScope(this), null, null, new LoadProfileDetails(this), 3);
    }

    /** Loads the user's details into uiState again (the profile screen does so each time it resumes). */
    public final void loadProfile() {
        // Passes a new LoadProfileDetails and the same arguments as the constructor, so each call
        // begins a further load.
        c0.A(ViewModelKt.getViewModelScope(this), null, null, new LoadProfileDetails(this), 3);
    }

    /** The profile's sign-in card: opens sign-in. */
    public final void openDialog() {
        formatter.navigateToLogin();
    }

    /** The leave-app dialog's answer on the profile ("continue" or "cancel"), for the app's event log. */
    public final void logAlertDialogLeaveAppAnalytic(String answer) {
        // Joins the answer to a fixed prefix by string concatenation, so a null answer is logged
        // as the text null.
        EventRegistry.eventBus.log("Profile leave app dialog: " + answer);
    }

    @Override
    public StateFlow stateFlow() {
        // Returns errorState, not uiState; it holds null until something sets it.
        return this.errorState;
    }
}
