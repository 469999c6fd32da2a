package app.dalroren

/**
 * Where the recommendations view model (qx.RecommendationsViewModel) gets the recommendations for
 * the user's photo from: the colour calculator of the colour tools' domain module.
 */
typealias AccountManager = calculator.ColorCalculator
