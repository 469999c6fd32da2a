/*
 * Immutable holder for three catalog collaborators, a CatalogSource, a CatalogApi and a
 * CatalogCache, exposed as public final fields named catalog, matcher and filter.
 */
package app.colors.loader;

import app.color.data2.CatalogApi;
import app.color.data2.CatalogCache;
import app.color.data2.CatalogSource;

public final class ColorQuery {
    public final CatalogSource catalog;
    public final CatalogApi matcher;
    public final CatalogCache filter;

    public ColorQuery(CatalogSource catalog, CatalogApi matcher, CatalogCache filter) {
        this.catalog = catalog;
        this.matcher = matcher;
        this.filter = filter;
    }
}
