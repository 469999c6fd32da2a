package app.norvatra;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModel;

/**
 * Only holds the seven collaborators passed in. All fields are final, so they stay fixed for the
 * lifetime of the view model, and the constructor order must match the field order callers expect.
 */
public final class ColorToolsViewModel extends ViewModel {
    public final app.nav.deeplink.DeepLinkNavigator repository;
    public final ContentResolver contentResolver;
    public final tracking.ScreenTracker screenTracker;
    public final tracking.EventTracker eventTracker;
    public final photos.PhotoRepository photoRepository;
    public final photos.PhotoSource photoSource;
    public final bridge.AnalyticsBridge analytics;

    public ColorToolsViewModel(app.nav.deeplink.DeepLinkNavigator repository, ContentResolver contentResolver, tracking.ScreenTracker screenTracker, tracking.EventTracker eventTracker, photos.PhotoRepository photoRepository, photos.PhotoSource photoSource, bridge.AnalyticsBridge analytics) {
        this.repository = repository;
        this.contentResolver = contentResolver;
        this.screenTracker = screenTracker;
        this.eventTracker = eventTracker;
        this.photoRepository = photoRepository;
        this.photoSource = photoSource;
        this.analytics = analytics;
    }
}
