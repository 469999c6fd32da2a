/*
 * Abstract store with Lifetime.Persistent and ThreadKind.IO fixed. It makes five StoreContext
 * hooks final: prepare returns WorkResult.create(), isEnabled is always true, cleanup and onResult
 * do nothing, and settings builds an AppUtils. Subclasses supply only the tag, capabilities and
 * assets.
 */
package storage;

import app.assets.AssetStore;

import app.util5.AppUtils;

import java.util.List;

import scheduling.ThreadKind;

import work.Lifetime;
import work.WorkInput;
import work.WorkResult;

/**
 * Base class for persistent, IO-bound stores with fixed default behaviour.
 */
public abstract class PersistentStore extends AbstractStore {

    public PersistentStore(String tag, List capabilities, AssetStore assets) {
        super(tag, capabilities, Lifetime.Persistent, ThreadKind.IO, assets);
    }

    @Override
    public final WorkResult prepare(StoreContext ctx, WorkInput args) {
        return WorkResult.create();
    }

    @Override
    public final boolean isEnabled(StoreContext ctx) {
        return true;
    }

    @Override
    public final void cleanup(StoreContext ctx) {}

    @Override
    public final AppUtils settings(StoreContext ctx) {
        // Builds a new AppUtils from the constant 12 on each call; nothing is cached.
        return new AppUtils(12);
    }

    @Override
    public final void onResult(StoreContext ctx, Object result, boolean success) {}
}
