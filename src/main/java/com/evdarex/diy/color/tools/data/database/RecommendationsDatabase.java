package com.evdarex.diy.color.tools.data.database;

import app.invalidation.ColorRepository;

import recommendations.RecommendationDao;

/**
 * Abstract, so a subclass has to supply the recommendation DAO.
 */
public abstract class RecommendationsDatabase extends ColorRepository {
    public abstract RecommendationDao recommendationDao();
}
