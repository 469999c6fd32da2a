package dao

/** The recommendations DAO under the name the Koin modules and Room's generated code use. */
typealias RecommendationDao = recommendations.RecommendationDao
