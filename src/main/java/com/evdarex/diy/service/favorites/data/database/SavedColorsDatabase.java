/*
 * Room database for saved colors, whose single abstract accessor Room implements.
 */
package com.evdarex.diy.service.favorites.data.database;

import androidx.room.RoomDatabase;

import app.parcel.util.ColorSync;

public abstract class SavedColorsDatabase extends RoomDatabase {

    public abstract ColorSync savedColorsDao();
}
