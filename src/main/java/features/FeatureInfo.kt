package features

/** One onboarding page: its title, picture and the text under the title, as resource ids. */
data class FeatureInfo(val titleResId: Int, val imageResId: Int, val contentDescriptionResId: Int)
