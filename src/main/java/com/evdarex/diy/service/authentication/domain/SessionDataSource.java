package com.evdarex.diy.service.authentication.domain;

import chapter.ChapterRepository;

/**
 * Only wraps a ChapterRepository, which is fixed once at construction.
 */
public final class SessionDataSource implements AuthDataSourceMarker {
    public final ChapterRepository source;

    public SessionDataSource(ChapterRepository source) {
        this.source = source;
    }
}
