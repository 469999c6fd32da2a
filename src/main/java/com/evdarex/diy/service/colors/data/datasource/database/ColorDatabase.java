/*
 * Room database for the colors service exposing five DAO accessors; Room generates the subclass
 * that implements each abstract method, so none has a body here.
 */
package com.evdarex.diy.service.colors.data.datasource.database;

import app.color.data2.CatalogApi;
import app.color.data2.CatalogCache;
import app.color.data2.CatalogSettings;
import app.color.data2.CatalogSource;
import app.color.data2.RetryPolicy;

import androidx.room.RoomDatabase;

public abstract class ColorDatabase extends RoomDatabase {

    public abstract CatalogCache colorCacheDao();

    public abstract CatalogApi colorSwatchDao();

    public abstract CatalogSettings colorFavoriteDao();

    public abstract RetryPolicy colorSyncDao();

    public abstract CatalogSource colorMetadataDao();
}
