package app.favorites;

import kotlinx.coroutines.flow.Flow;

import app.parcel.util.ColorSync;
import app.parcel.util.ColorSyncImpl;

import colorsource.ColorSource;

public final class FavoritesLocalDataSource implements ChapterViewModel {
    public final ColorSource database;
    public final Flow flow;

    /**
     * colorSync must be a ColorSyncImpl, or the cast throws ClassCastException.
     */
    public FavoritesLocalDataSource(ColorSource colorSource, ColorSync colorSync) {
        this.database = colorSource;
        // The flow is keyed to the "favorites" table name, so renaming that table means changing
        // this string too.
        Flow scope = ((ColorSyncImpl) colorSync).observeVisible();
        this.flow = ColorSyncImpl.identifiers(scope);
    }

    @Override
    public ColorSource getDatabase() {
        return database;
    }

    @Override
    public Flow getFlow() {
        return flow;
    }
}
