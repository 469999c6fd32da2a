/*
 * Holds a remote provider and an AuthErrorReporter in public final fields set by the constructor,
 * and implements the empty AuthMarker interface.
 */
package com.evdarex.diy.service.authentication.domain;

import com.evdarex.diy.service.authentication.data.GigyaProvider;

public final class AuthRemoteRepository implements AuthMarker {
    public final GigyaProvider remoteSource;
    public final AuthErrorReporter repository;

    public AuthRemoteRepository(GigyaProvider gigyaProvider, AuthErrorReporter authErrorReporter) {
        this.remoteSource = gigyaProvider;
        this.repository = authErrorReporter;
    }
}
