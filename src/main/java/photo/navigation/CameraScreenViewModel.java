package photo.navigation;

import analytics.SwitchedSupplier;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.connectivity.ConnectivityMonitor;
import app.coroutines3.RuntimeHelpers;
import app.flow.FlowOperators;
import app.flow.SharedState;
import app.flow.SharingPolicy;
import app.image.UserImage;
import app.imageloading.BitmapLoader2;
import app.imageloading.DeviceInfo;
import app.imageloading.RemoteDataSource;
import app.imageloading.StateProvider;
import app.nav.deeplink.DeepLinkNavigator;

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
        this.uiState = FlowOperators.stateIn(RuntimeHelpers.asFlow(new SwitchedSupplier(26, this)), ViewModelKt.getViewModelScope(this), SharingPolicy.whileSubscribed(3, 0L), ((StateProvider) source).currentState());
    }
}
