/*
 * Abstract AbstractEntity that only passes its assets and name upward.
 */
package storage;

import app.assets.AssetStore;

import entity.AbstractEntity;
import entity.Entity;

public abstract class BaseEntity extends AbstractEntity implements Entity {

    public BaseEntity(AssetStore assets, String name) {
        super(assets, name);
    }
}
