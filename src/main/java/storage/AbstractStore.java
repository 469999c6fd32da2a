/*
 * An abstract AbstractWork that adds no members and passes its tag, capabilities, Lifetime,
 * ThreadKind and AssetStore straight to the superclass constructor.
 */
package storage;

import app.assets.AssetStore;

import java.util.List;

import scheduling.ThreadKind;

import work.AbstractWork;
import work.Lifetime;
import work.Work;

/**
 * Abstract base for all store types.
 */
public abstract class AbstractStore extends AbstractWork implements Work {

    public AbstractStore(String tag, List capabilities, Lifetime level,
                             ThreadKind weight, AssetStore assets) {
        super(tag, capabilities, level, weight, assets);
    }
}
