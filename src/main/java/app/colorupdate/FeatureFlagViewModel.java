/*
 * Backs a settings screen of feature flags. Its state is built from a map of flag key to stored
 * boolean, a snack-bar flag and message, a default auth version and a remote-fetch loading flag.
 * The constructor seeds that state, reads each known flag key from SharedPreferences, and picks
 * the default auth version: the stored value, or else 1.25.0 on debug builds and 2.0.0 otherwise.
 * It also pairs ten flag keys with a screen label. Every state change goes through a compareAndSet
 * retry loop that copies the latest value, so an update made in between is not overwritten.
 */
package app.colorupdate;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i1_2;

import coroutines.Coroutines;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.collections.ListUtils;
import app.collections.MapUtils;

import app.featureflags.AppStateStore;
import app.featureflags.FeatureFlags;

import app.ui3.DebugBuildChecker;

import app.dalroren.DeviceSettings;

public final class FeatureFlagViewModel extends ViewModel {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    public final AppStateStore remoteConfig;
    public final DeviceSettings featureFlagSource;
    public final MutableStateFlow state;
    public final Object defaultFlags;

    public FeatureFlagViewModel(SharedPreferences prefs, SharedPreferences.Editor editor,
            app.version.FeatureFlags featureFlags, AppStateStore remoteConfig, DeviceSettings featureFlagSource) {
        this.prefs = prefs;
        this.editor = editor;
        this.remoteConfig = remoteConfig;
        this.featureFlagSource = featureFlagSource;
        // The version starts as 1.25.0 and is replaced below before the constructor returns.
        state = StateFlowKt.MutableStateFlow(new SettingsUiState(MapsKt.emptyMap(), false, "", "1.25.0", false));
        loadFlags();
        // A version saved by setAuthVersion under feature_auth_default_version takes precedence
        // over the build-type default.
        String defaultVersion = prefs.getString("feature_auth_default_version", null);
        if (defaultVersion == null) {
            if (((DebugBuildChecker) featureFlags).isDebugBuild()) {
                defaultVersion = "1.25.0";
            } else {
                defaultVersion = "2.0.0";
            }
        }
        Object value;
        // Retries until compareAndSet succeeds against the value just read; mask 23 sets bits 1,
        // 2, 4 and 16 and leaves only bit 8 clear, matching the one argument that carries a value,
        // the version.
        while (!state.compareAndSet(value = state.getValue(),
                SettingsUiState.copy((SettingsUiState) value, null, false, null, defaultVersion, false, 23))) {}
        Pair[] pairs = new Pair[10];
        pairs[0] = new Pair("feature_auth", "Settings Screen");
        pairs[1] = new Pair("feature_apple_login", "Settings Screen");
        pairs[2] = new Pair("feature_facebook_login", "Settings Screen");
        pairs[3] = new Pair("feature_google_login", "Settings Screen");
        pairs[4] = new Pair("feature_auth_biometrics", "Settings Screen");
        pairs[5] = new Pair("cart_promo", "Settings Screen");
        pairs[6] = new Pair("show_qa_error_toasts", "Settings Screen");
        pairs[7] = new Pair("feature_edit_profile", "Settings Screen");
        pairs[8] = new Pair("color_data_background_update", "Settings Screen");
        pairs[9] = new Pair("new-exterior-visualizer-ui", "Settings Screen");
        // Pairs ten flag keys, each with the label Settings Screen.
        defaultFlags = MapUtils.of(pairs);
    }

    /**
     * Rebuilds the flag map from SharedPreferences for every key in FLAG_KEYS followed by
     * ROLLOUT_FLAG_KEYS, with missing keys reading as false. It stores the map together with the
     * remote config's current isRemoteFetchLoading value.
     */
    public final void loadFlags() {
        ArrayList keys = ListUtils.concat(FeatureFlags.FLAG_KEYS, FeatureFlags.ROLLOUT_FLAG_KEYS);
        int capacity;
        LinkedHashMap flags = new LinkedHashMap<>(
                (capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10))) < 16 ? 16 : capacity);
        int size = keys.size();
        int i = 0;
        while (i < size) {
            Object key = keys.get(i);
            i++;
            // A key present in both lists is read twice and stored once, keeping its position from
            // the first list.
            flags.put(key, prefs.getBoolean((String) key, false));
        }
        MutableStateFlow flow;
        Object value;
        do {
            flow = this.state;
        } while (!flow.compareAndSet(value = flow.getValue(), SettingsUiState.copy((SettingsUiState) value, flags,
                false, null, null, ((FeatureFlags) remoteConfig).isRemoteFetchLoading(), 14)));
    }

    /** The flag list's switch: stores the flag's new value, lists the flags again and asks for a restart. */
    public final void setFlag(String key, boolean enabled) {
        Coroutines.launch(i1_2.d(this), null, null, new FlagUpdateAction(this, key, enabled), 3);
    }

    /** The snackbar reports that it was shown or dismissed. */
    public final void onSnackbarVisibilityChanged(boolean visible) {
        Object value;
        // Mask 29 leaves only bit 2 clear, matching the visibility argument; the message, version
        // and other fields carry over.
        while (!state.compareAndSet(value = state.getValue(),
                SettingsUiState.copy((SettingsUiState) value, null, visible, null, null, false, 29))) {}
    }

    public final void setAuthVersion(String version) {
        // apply writes the value in the background; the constructor reads this key, so a new
        // instance starts with this version as its default.
        editor.putString("feature_auth_default_version", version).apply();
        Object value;
        // Mask 17 leaves bits 2, 4 and 8 clear, so one update shows the snack bar, sets the reopen
        // message and puts the new version in the state.
        while (!state.compareAndSet(value = state.getValue(), SettingsUiState.copy((SettingsUiState) value, null,
                true, "Close and reopen app to see min auth version reset", version, false, 17))) {}
    }
}
