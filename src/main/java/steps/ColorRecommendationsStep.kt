package steps

/** The name GooglePayInitFlow gives the Google Pay callback it starts Google Pay with. */
typealias ColorRecommendationsStep = googlepay.GooglePayCallback
