/*
 * Declares an abstract Room database whose one member supplies the recommendation DAO.
 */
package com.evdarex.diy.color.tools.data.database;

import androidx.room.RoomDatabase;

import recommendations.RecommendationDao;

public abstract class RecommendationsDatabase extends RoomDatabase {
    public abstract RecommendationDao recommendationDao();
}
