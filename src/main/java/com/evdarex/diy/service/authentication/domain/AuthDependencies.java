/*
 * Bundles three collaborators into public final fields, each set once by the constructor and read
 * directly by holders such as QaToastReporter, which keeps this bundle as config.
 */
package com.evdarex.diy.service.authentication.domain;

import app.featureflags.VisualizerCallbacks;
import app.build.NetworkAvailability;

public final class AuthDependencies {
    public final NetworkAvailability sessionSource;
    public final VisualizerCallbacks preferencesStore;
    public final AuthErrorReporter authRepository;

    public AuthDependencies(NetworkAvailability networkAvailability, VisualizerCallbacks visualizerCallbacks, AuthErrorReporter authErrorReporter) {
        this.sessionSource = networkAvailability;
        this.preferencesStore = visualizerCallbacks;
        this.authRepository = authErrorReporter;
    }
}
