package app.featureflags;

import android.app.Application;

import app.actions.ActionFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.version.FeatureFlags;

/**
 * Visualizer Dependencies
 *
 * Holds the application, the feature flags and a lazily created value.
 */
public final class VisualizerDependencies {

    public final Application application;
    public final FeatureFlags config;
    public final Lazy viewModel;

    public VisualizerDependencies(
        Application application,
        FeatureFlags config
    ) {
        // application and config are assigned before this is handed to ActionFactory, so both are
        // set by the time the lazy value is first computed.
        this.application = application;
        this.config = config;

        // Created on first access
        this.viewModel = LazyKt.lazy(
            new ActionFactory(16, this)
        );
    }
}
