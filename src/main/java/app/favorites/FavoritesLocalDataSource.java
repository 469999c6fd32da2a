/*
 * Pairs a ColorSource with a Flow that tracks the "favorites" name. The constructor builds a scope
 * from the ColorSync database with that name and a SwitchFunction, then wraps the scope in a
 * CombinedFlow. Both getters return these fixed instances.
 */
package app.favorites;

import app.accountdeletion.CombinedFlow;

import app.account.SwitchFunction;

import kotlinx.coroutines.flow.Flow;

import app.parcel.util.ColorSync;
import app.parcel.util.ColorSyncImpl;

import geometry2.LabelParser;

import colorsource.ColorSource;

import ui.pager.ScopeImpl;

public final class FavoritesLocalDataSource implements ChapterViewModel {
    public final ColorSource database;
    public final ScopeImpl scope;
    public final CombinedFlow flow;

    public FavoritesLocalDataSource(ColorSource colorSource, ColorSync colorSync) {
        this.database = colorSource;
        // The cast requires colorSync to be a ColorSyncImpl; any other ColorSync type throws
        // ClassCastException while the object is being built.
        this.scope = LabelParser.createFlow(((ColorSyncImpl) colorSync).database, new String[]{"favorites"}, new SwitchFunction(5));
        this.flow = new CombinedFlow(7, scope);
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
