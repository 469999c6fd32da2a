package app.norvatra;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.evdarex.diy.R;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * Only holds the seven collaborators passed in. All fields are final, so they stay fixed for the
 * lifetime of the view model, and the constructor order must match the field order callers expect.
 */
public final class ColorToolsViewModel extends ViewModel {
    public final app.nav.deeplink.DeepLinkNavigator repository;
    public final ContentResolver contentResolver;
    public final tracking.ScreenTracker screenTracker;
    public final app.analytics.AnalyticsLogger eventTracker;
    public final photos.PhotoRepository photoRepository;
    public final photos.PhotoSource photoSource;
    public final bridge.AnalyticsBridge analytics;

    public ColorToolsViewModel(app.nav.deeplink.DeepLinkNavigator repository, ContentResolver contentResolver, tracking.ScreenTracker screenTracker, app.analytics.AnalyticsLogger eventTracker, photos.PhotoRepository photoRepository, photos.PhotoSource photoSource, bridge.AnalyticsBridge analytics) {
        this.repository = repository;
        this.contentResolver = contentResolver;
        this.screenTracker = screenTracker;
        this.eventTracker = eventTracker;
        this.photoRepository = photoRepository;
        this.photoSource = photoSource;
        this.analytics = analytics;
    }

    /** The navigator, under the name the screen's actions read it by. */
    public final app.nav.deeplink.DeepLinkNavigator getRepo() {
        return repository;
    }

    /** Starts the recommendations afresh (the landing's reset, before a photo is asked for). */
    public final void resetCRT() {
        loadColorTools();
    }

    /** Forgets the user's photo, so the photo taken or picked next starts a fresh run. */
    public final void loadColorTools() {
        photoRepository.clear();
    }

    /** Leaves the landing: back to the colour tool's intro, and up from it. */
    public final void toRoot() {
        NavController host = repository.getHost();
        if (host != null) {
            host.navigate(R.id.toCRTIntro, new Bundle(), new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true).setPopUpTo(R.id.toColorToolIntro, false, true).build());
        }
        repository.navigateUp();
    }

    /** Opens the camera to take the photo. */
    public final void toCamera() {
        Function1 callback = repository.getNavigationCallback();
        if (callback != null) {
            callback.invoke(new ToCameraDirection());
        }
    }

    /** Reports where the photo will come from ("camera_upload" or "user_upload"). */
    public final void logAnalyticsForUploadPhoto(String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("interaction_type", "photo");
        params.put("link_text", "upload_start");
        params.put("tool_type", type);
        eventTracker.logEvent("upload_photo", params);
    }
}
