package com.evdarex.diy.service.favorites.data.database;

import app.invalidation.t_2;

import app.parcel.util.ColorSync;

/**
 * Abstract accessor only. The concrete subclass provides the DAO.
 */
public abstract class SavedColorsDatabase extends t_2 {

    public abstract ColorSync savedColorsDao();
}
