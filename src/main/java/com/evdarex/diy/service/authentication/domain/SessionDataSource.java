package com.evdarex.diy.service.authentication.domain;

import app.repository.CartRepository;

/**
 * Only wraps a CartRepository, which is fixed once at construction.
 */
public final class SessionDataSource implements AuthDataSourceMarker {
    public final CartRepository source;

    public SessionDataSource(CartRepository source) {
        this.source = source;
    }
}
