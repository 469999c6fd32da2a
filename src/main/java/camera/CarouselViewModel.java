/*
 * Keeps a DeepLinkNavigator and a BitmapLoader for callers to reach, plus a single uiState holder.
 * Nothing shown here reads either dependency or changes uiState.
 */
package camera;

import androidx.lifecycle.ViewModel;

import app.nav.deeplink.DeepLinkNavigator;

import imageloading.BitmapLoader;

import n50.j1_2;
import n50.n_2;

/**
 * uiState starts at a NorvaTraStep built with null.
 */
public final class CarouselViewModel extends ViewModel {
    public final DeepLinkNavigator deepLinkNavigator;
    public final BitmapLoader bitmapLoader;
    public final j1_2 uiState;

    public CarouselViewModel(DeepLinkNavigator deepLinkNavigator, BitmapLoader bitmapLoader) {
        this.deepLinkNavigator = deepLinkNavigator;
        this.bitmapLoader = bitmapLoader;
        this.uiState = n_2.c(new NorvaTraStep(null));
    }
}
