package photo.navigation;

import analytics.SwitchedSupplier;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.connectivity.ConnectivityMonitor;
import app.coroutines3.RuntimeHelpers;
import app.flow.FlowOperators;
import app.flow.SharedState;
import kotlinx.coroutines.flow.SharingStarted;
import app.image.UserImage;
import app.analytics.AnalyticsLogger;
import app.imageloading.BitmapLoader2;
import app.imageloading.DeviceInfo;
import app.imageloading.RemoteDataSource;
import app.imageloading.StateProvider;
import app.nav.deeplink.DeepLinkNavigator;

import app.colordetail.CoroutineTask;

import k50.c0;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

/**
 * uiState lives in viewModelScope, so its sharing stops when the view model is cleared.
 */
public final class CameraScreenViewModel extends ViewModel {
    public final DeepLinkNavigator imageRepository;
    public final ContentResolver contentResolver;
    public final RemoteDataSource stateSource;
    public final BitmapLoader2 imageLoader;
    public final DeviceInfo options;
    public final ConnectivityMonitor analytics;
    public final SharedState<UserImage> uiState;

    /**
     * source must be a StateProvider. Reading its current state for the initial value casts it,
     * and any other RemoteDataSource throws ClassCastException here.
     */
    public CameraScreenViewModel(DeepLinkNavigator imageRepository, ContentResolver contentResolver, RemoteDataSource source, BitmapLoader2 loader, DeviceInfo opts, ConnectivityMonitor analytics) {
        this.imageRepository = imageRepository;
        this.contentResolver = contentResolver;
        this.stateSource = source;
        this.imageLoader = loader;
        this.options = opts;
        this.analytics = analytics;
        // The source's current state is the initial value of the shared state
        this.uiState = FlowOperators.stateIn(RuntimeHelpers.asFlow(new SwitchedSupplier(26, this)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), ((StateProvider) source).currentState());
    }

    /** The navigator, under the name the screen's actions read it by. */
    public final DeepLinkNavigator getRepo() {
        return imageRepository;
    }

    /** The photo is the one: on to the recommendations for it. */
    public final void onUsePhotoClicked() {
        Function1 callback = imageRepository.getNavigationCallback();
        if (callback != null) {
            callback.invoke(new PhotoConfirmAction());
        }
    }

    /** Take another photo with the camera instead. */
    public final void toCamera() {
        savePhoto();
    }

    /** Opens the camera for another photo (CoroutineTask case 18). */
    public final void savePhoto() {
        c0.A(ViewModelKt.getViewModelScope(this), null, null, new CoroutineTask(this, null, 18), 3);
    }

    /** Forgets the photo shown, before another is taken or picked. */
    public final void onRetryUploadingPhoto() {
        retakePhoto();
    }

    /** The photo shown, as the confirmation screen collects it (ComposeLambdaDispatcher case 19). */
    public final SharedState<UserImage> getPhotoState() {
        return uiState;
    }

    /** Forgets the photo shown before another is taken or picked (the confirmation screen's name for it). */
    public final void clearUserImage() {
        retakePhoto();
    }

    /** Reports where the next photo will come from ("camera" or "library"), as the colour tools' landing does. */
    public final void logAnalyticsForUploadPhoto(String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("interaction_type", "photo");
        params.put("link_text", "upload_start");
        params.put("tool_type", type);
        AnalyticsLogger analyticsLogger = KoinJavaComponent.get(AnalyticsLogger.class);
        analyticsLogger.logEvent("upload_photo", params);
    }

    /** Clears the user's stored photo (what onRetryUploadingPhoto runs). */
    public final void retakePhoto() {
        ((StateProvider) stateSource).source.clear();
    }
}
