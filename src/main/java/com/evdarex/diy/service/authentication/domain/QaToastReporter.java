/*
 * Builds AuthenticatorCallback objects bound to a caller's continuation and this reporter, and
 * shows error toasts for QA. A toast appears only when the show_qa_error_toasts preference is on
 * and the build is also a debug build.
 */
package com.evdarex.diy.service.authentication.domain;

import android.content.Context;
import android.widget.Toast;

import app.ui3.DebugBuildChecker;
import app.featureflags.FeatureFlags;
import app.airship.ListenerHolder;

public final class QaToastReporter {
    public final ListenerHolder requestFactory;
    public final AuthDependencies config;
    public final Context context;
    public final FeatureFlags debugSettings;

    public QaToastReporter(ListenerHolder listenerHolder, AuthDependencies authDependencies, Context context, FeatureFlags debugSettings) {
        this.requestFactory = listenerHolder;
        this.config = authDependencies;
        this.context = context;
        this.debugSettings = debugSettings;
    }

    /** The callback that ends a login call, resuming it with the login's outcome. */
    public final AuthenticatorCallback get(Object continuation) {
        // The cast throws ClassCastException unless the argument is a
        // kotlin.coroutines.Continuation.
        return new AuthenticatorCallback((kotlin.coroutines.Continuation) continuation, this);
    }

    public static final void showQaErrorToast(QaToastReporter qaToastReporter, String str) {
        FeatureFlags featureFlags = (FeatureFlags) qaToastReporter.debugSettings;
        // A missing preference reads as false, so toasts stay off until the flag is written.
        if (featureFlags.prefs.getBoolean("show_qa_error_toasts", false)) {
            if (((DebugBuildChecker) featureFlags.platformInfo).isDebugBuild()) {
                // The text is prefixed with "Error "; str must be non-null because concat throws
                // NullPointerException on null. Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(qaToastReporter.context, "Error ".concat(str), 1).show();
            }
        }
    }
}
